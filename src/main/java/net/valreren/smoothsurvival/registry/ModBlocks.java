package net.valreren.smoothsurvival.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valreren.smoothsurvival.feature.elevator.ElevatorBlock;
import net.valreren.smoothsurvival.feature.grave.GraveBlock;
import net.valreren.smoothsurvival.feature.torch.MegaTorchBlock;
import net.valreren.smoothsurvival.feature.waystone.WaystoneBlock;

public final class ModBlocks {

    /**
     * Blocks register before items and block entities, so ModItems and ModBlockEntities can call
     * get() on these inside their own suppliers.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "smoothsurvival");

    /**
     * Has no item; only Graves places it. Stone-like and breakable by hand, but explosions leave
     * it standing, so a creeper cannot scatter a dead player's items.
     */
    public static final RegistryObject<GraveBlock> GRAVE =
            BLOCKS.register("grave", () -> new GraveBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(2.0F, 3600000.0F).m_60955_().m_222994_()));

    /** Stone-like; the shape is narrower than a full block, so it does not hide its neighbours' faces. */
    public static final RegistryObject<WaystoneBlock> WAYSTONE =
            BLOCKS.register("waystone", () -> new WaystoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(3.0F, 1200.0F).m_60955_()));

    public static final RegistryObject<ElevatorBlock> ELEVATOR =
            BLOCKS.register("elevator", () -> new ElevatorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.8F)));

    /**
     * Copies the torch's properties: the same light, no collision, breaks instantly.
     */
    public static final RegistryObject<MegaTorchBlock> MEGA_TORCH =
            BLOCKS.register("mega_torch", () -> new MegaTorchBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50081_)));

    private ModBlocks() {
    }
}
