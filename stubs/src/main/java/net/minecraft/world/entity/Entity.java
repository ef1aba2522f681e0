// Stand-in for Minecraft's Entity (plain, not the game's code).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final Direction[] HORIZONTAL = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};

    protected UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    public Level f_19853_; // level
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, shiftKeyDown, removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private CompoundTag persistentData;
    public boolean f_19864_; // hurtMarked
    public float f_19789_; // fallDistance
    public int f_19797_; // tickCount

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() { // defineSynchedData
    }

    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }

    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }

    /** The packet that spawns this entity on clients; none is needed in-process. */
    public Packet<ClientGamePacketListener> m_5654_() { // getAddEntityPacket
        return null;
    }

    public UUID m_20148_() { // getUUID
        return uuid;
    }

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public Level m_9236_() { // level
        return f_19853_;
    }

    public MinecraftServer m_20194_() { // getServer
        return f_19853_ instanceof ServerLevel level ? level.m_7654_() : null;
    }

    public void m_8119_() { // tick
        f_19797_++;
        if (vehicle != null) {
            vehicle.m_7332_(this);
        }
    }

    public void m_6074_() { // kill
        m_146870_();
    }

    public void m_146870_() { // discard
        m_8127_();
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.m_8127_();
        }
        removed = true;
    }

    public boolean m_213877_() { // isRemoved
        return removed;
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    // ---- position and movement ----

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() { // position
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() { // blockPosition
        return new BlockPos(m_146903_(), m_146904_(), m_146907_());
    }

    public int m_146903_() {
        return (int) Math.floor(x);
    }

    public int m_146904_() {
        return (int) Math.floor(y);
    }

    public int m_146907_() {
        return (int) Math.floor(z);
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) { // teleportTo
        m_6034_(x, y, z);
        for (Entity passenger : passengers) {
            m_7332_(passenger);
        }
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) { // setDeltaMovement
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) { // setDeltaMovement
        deltaMovement = new Vec3(x, y, z);
    }

    public boolean m_20096_() { // onGround
        return onGround;
    }

    public void m_6853_(boolean onGround) { // setOnGround
        this.onGround = onGround;
    }

    public void m_183634_() { // resetFallDistance
        f_19789_ = 0;
    }

    public AABB m_20191_() { // getBoundingBox
        double w = m_20205_() / 2;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public float m_20205_() { // getBbWidth
        return type.m_20678_();
    }

    public float m_20206_() { // getBbHeight
        return type.m_20679_();
    }

    public float m_20192_() { // getEyeHeight
        return m_20206_() * 0.85F;
    }

    public double m_20188_() { // getEyeY
        return y + m_20192_();
    }

    public Vec3 m_146892_() { // getEyePosition
        return new Vec3(x, m_20188_(), z);
    }

    public Vec3 m_20299_(float partialTick) { // getEyePosition
        // This ignores partialTick and returns the current eye position, while the game
        // interpolates between the previous and current position.
        return m_146892_();
    }

    public double m_20280_(Entity other) { // distanceToSqr
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20238_(Vec3 pos) { // distanceToSqr
        return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public double m_20275_(double px, double py, double pz) { // distanceToSqr
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- rotation and looking ----

    public float m_146908_() { // getYRot
        return yRot;
    }

    public float m_146909_() { // getXRot
        return xRot;
    }

    public void m_146926_(float xRot) { // setXRot
        this.xRot = xRot;
    }

    public Vec3 m_20252_(float partialTick) { // getViewVector
        // partialTick is ignored here, so there is none of the game's interpolation from the
        // previous rotation; the direction math itself matches the game.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction m_6350_() { // getDirection (horizontal, from the yaw)
        return HORIZONTAL[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) { // lookAt
        Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        // The game wraps both angles with Mth.wrapDegrees and also sets head and previous
        // rotation; here they stay raw, so yaw lands in -270 to 90.
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }

    /** Ray-casts the level from the eyes along the view, up to distance. */
    public HitResult m_19907_(double distance, float partialTick, boolean fluids) { // pick
        Vec3 eye = m_20299_(partialTick);
        Vec3 end = eye.m_82549_(m_20252_(partialTick).m_82490_(distance));
        return f_19853_.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    // ---- riding ----

    public boolean m_7998_(Entity vehicle, boolean force) { // startRiding
        if (vehicle == this || vehicle == this.vehicle || (!force && !vehicle.m_7310_(this))) {
            return false;
        }
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    public void m_8127_() { // stopRiding
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected boolean m_7310_(Entity passenger) { // canAddPassenger
        return passengers.isEmpty();
    }

    protected void m_7332_(Entity passenger) { // positionRider
        // The rider is placed at the vehicle's y plus its riding offset only, while the game also
        // adds the rider's own riding offset.
        passenger.m_6034_(x, y + m_6048_(), z);
    }

    public double m_6048_() { // getPassengersRidingOffset
        return m_20206_() * 0.75;
    }

    public boolean m_20159_() { // isPassenger
        return vehicle != null;
    }

    public Entity m_20202_() { // getVehicle
        return vehicle;
    }

    public boolean m_20160_() { // isVehicle
        return !passengers.isEmpty();
    }

    // ---- flags ----

    public boolean m_6144_() { // isShiftKeyDown
        return shiftKeyDown;
    }

    public void m_20260_(boolean down) { // setShiftKeyDown
        shiftKeyDown = down;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    public boolean m_20145_() { // isInvisible
        // This is always false in this stub, while the game reads the entity's shared invisible
        // flag.
        return false;
    }

    public boolean m_6087_() { // isPickable
        return false;
    }

    public boolean m_20152_() { // showVehicleHealth
        return true;
    }

    public boolean m_6052_() { // shouldShowName
        // This is always false here, while the game shows the name when a custom name is set and
        // made visible.
        return false;
    }

    public boolean m_20310_(int level) { // hasPermissions
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        return InteractionResult.PASS;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        // This plays at the entity's block position rather than at its exact coordinates as in the
        // game, and skips the game's check for a silent entity.
        f_19853_.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }
}
