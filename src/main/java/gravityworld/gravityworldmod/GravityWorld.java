/*
 * Loads, clamps and saves the gravity mod's settings and hooks the mod into Forge's event buses.
 * The constructor adds lifecycle listeners on the mod bus and registers the instance on the game
 * bus, so server start and player login reach it. At server start, writeAll reads gravityWorld.cfg
 * from the config directory into the public static fields, clamping most numbers. It then appends
 * each missing key with its current value and writes the file back before the command object is
 * built. The static fields are shared, mutable state that writeAll overwrites in place.
 */
package main.java.gravityworld.gravityworldmod;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraft.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("gravityworldmod")
public class GravityWorld {

    public static final Logger LOGGER = LogManager.getLogger();

    //config
    public static int area = 10;
    /**
     * Projectile effect range, held to 0–12 when loaded from the file; the area above it is held
     * to 0–256.
     */
    public static int areaArrow = 2;
    /**
     * Clamped to 0–255 on load and stored under the key YTick.
     */
    public static float yAvance = 9;
    /**
     * Clamped to 0–9 on load and stored under the key Resistance.
     */
    public static float resistencia = 5.5f;
    public static boolean automatic = true; // gravity for each player tick
    /**
     * Written as a multi-value entry under Exclude. A value from the file replaces this whole
     * array rather than adding to these defaults.
     */
    public static String[] excluir = {
            "minecraft:bedrock",
            "minecraft:water",
            "minecraft:netherrack",
            "minecraft:lava",
            "minecraft:end_stone",
            "minecraft:end_portal",
            "minecraft:end_portal_frame",
            "minecraft:nether_portal",
            "minecraft:chorus_flower",
            "minecraft:chorus_plant",
            "minecraft:end_rod",
            "minecraft:end_stone_brick_slab",
            "minecraft:end_stone_brick_stairs",
            "minecraft:end_stone_brick_wall",
            "minecraft:end_stone_bricks",
            "minecraft:nether_brick_fence",
            "minecraft:nether_brick_slab",
            "minecraft:nether_brick_stairs",
            "minecraft:nether_brick_wall",
            "minecraft:nether_bricks",
            "minecraft:purpur_block",
            "minecraft:purpur_slab",
            "minecraft:purpur_stairs",
            "minecraft:purpur_pillar",
            "minecraft:nether_quartz_ore",
            "minecraft:gravel",
            //nether
            "minecraft:magma_block",
            "minecraft:glowstone",
            "minecraft:crimson_nylium",
            "minecraft:soul_sand",
            "minecraft:soul_soil",
            "minecraft:basalt",
            "minecraft:nether_gold_ore",
            "minecraft:shroomlight",
            "minecraft:nether_wart_block",
            "minecraft:weeping_vines_plant",
            //nether-fortress
            "minecraft:blackstone_bricks" ,
            "minecraft:blackstone" ,
            "minecraft:blackstone_wall",
            "minecraft:chest",
            "minecraft:lantern",
            "minecraft:gilded_blackstone",
            "minecraft:polished_blackstone",
            "minecraft:polished_blackstone_slab",
            "minecraft:cracked_polished_blackstone_bricks",
            "minecraft:polished_blackstone_brick_stairs",
            "minecraft:polished_blackstone_brick_slab",
            "minecraft:polished_blackstone_bricks",
            "minecraft:chiseled_polised_blackstone",
            "minecraft:blackstone_stairs",
            "minecraft:blackstone_slab",
            "minecraft:polished_blackstone_button",
            "minecraft:polished_blackstone_brick_wall",
            "minecraft:polished_blackstone_wall",
            "minecraft:polished_blackstone_pressure_plate"

    };
    public static boolean meteoritos = false; // meteor creation
    public static boolean fall = true; // falling blocks damage entities they touch
    public static boolean projectilEffect = true; //projectile hitting a block causes fall effect
    /**
     * Unlike the other numbers, YMin and YMax are taken from the file without clamping, so nothing
     * here keeps yMin below yMax.
     */
    public static int yMin = 0; // min Y of gravity
    public static int yMax = 256; // max Y of gravity
    public static boolean Hight = false; //hight mode
    public static boolean Dexcluir = false; //Transform exclude to dexclude
    /**
     * Never given an initial value, so it starts at 0, and that 0 is what a fresh file receives. A
     * value read from the file is clamped to 1–100000.
     */
    public static int HightLevel;//limit of blocks summoned for HightMode



    /**
     * Method references bind these handlers to this instance, so the mod bus calls them on the
     * object Forge constructed.
     */
    public GravityWorld() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::enqueueIMC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
        // Registering the instance lets the non-static @SubscribeEvent methods below receive
        // server-start and login events. The static RegistryEvents class is picked up through its
        // own annotation instead.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
    }

    private void doClientStuff(final FMLClientSetupEvent event) {
    }

    private void enqueueIMC(final InterModEnqueueEvent event) {
    }

    private void processIMC(final InterModProcessEvent event) {

    }
    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        // The config load runs first, so the static fields already hold file values when the
        // command object is created.
        writeAll(true);
        new Commands(event);
    }

    @SubscribeEvent
    public void onJoinPlayer(PlayerEvent.PlayerLoggedInEvent l){
        // Each login constructs a new TickPlayer, and the reference is not kept here.
        new TickPlayer();
    }

    /**
     * Clamps x into [a,b], checking the upper bound first, so if a exceeds b the result is a. For
     * example, range(300,0,256) gives 256, range(-4,0,256) gives 0 and range(7,0,12) gives 7.
     */
    public static float range(float x,float a, float b){
        if(x>b) x=b;
        if(x<a) x=a;
        return x;
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void onBlocksRegistry(final RegistryEvent.Register<Block> blockRegistryEvent) {
        }
    }

    /**
     * Returns the Config that was written. With readAll true and the file present, known keys
     * override the fields. Keys the Config does not hold then get a comment, a blank comment and
     * the current field value before the file is rewritten. With readAll false nothing is read
     * first, so the values written come from the current static fields.
     */
    public static Config writeAll(boolean readAll){
        String dir = FMLPaths.CONFIGDIR.get().toString()+"/gravityWorld.cfg";
        Config c = new Config();
        // A missing file skips reading, so on first start every key falls through to the blocks
        // below and is written from the in-memory defaults.
        if(readAll && Files.exists(Paths.get(dir))) {
            c.readAll(dir,false);

            // Numbers are parsed before clamping, and a non-numeric value throws
            // NumberFormatException. That exception leaves the later keys unread and skips the
            // write. The int is widened to float for range and cast back, so Area=400 becomes 256.
            if(c.existsKey("Area")) area = (int) range(Integer.parseInt(c.getValue("Area")),0,256);
            if(c.existsKey("YTick")) yAvance = range(Float.parseFloat(c.getValue("YTick")),0,255);
            if(c.existsKey("Resistance")) resistencia = range(Float.parseFloat(c.getValue("Resistance")),0,9);
            if(c.existsKey("ProjectilRange")) areaArrow = (int) range(Integer.parseInt(c.getValue("ProjectilRange")),0,12);
            // Boolean.parseBoolean returns true only for "true" in any letter case. Any other
            // text, including a misspelling, turns the option off.
            if(c.existsKey("AutomaticGravity")) automatic = Boolean.parseBoolean(c.getValue("AutomaticGravity"));
            if(c.existsKey("Meteoro")) meteoritos = Boolean.parseBoolean(c.getValue("Meteoro"));
            if(c.existsKey("Fall")) fall = Boolean.parseBoolean(c.getValue("Fall"));
            if(c.existsKey("Projectil")) projectilEffect = Boolean.parseBoolean(c.getValue("Projectil"));
            if(c.existsKey("Exclude")) excluir = c.getValues("Exclude");
            if(c.existsKey("YMin")) yMin = Integer.parseInt(c.getValue("YMin"));
            if(c.existsKey("YMax")) yMax = Integer.parseInt(c.getValue("YMax"));
            if(c.existsKey("Hight")) Hight = Boolean.parseBoolean(c.getValue("Hight"));
            if(c.existsKey("Dexclude")) Dexcluir = Boolean.parseBoolean(c.getValue("Dexclude"));
            if(c.existsKey("HightCount")) HightLevel = (int) range(Integer.parseInt(c.getValue("HightCount")),1,100000);
        }

        // Each block runs only for a key the Config does not already hold, so settings read from
        // the file stay as read. A missing setting is added using whatever its field holds at that
        // moment.
        if(!c.existsKey("Area")){
            c.printlnComment("Area X and Z 0 - 256");
            c.printlnComment("");
            c.println("Area",""+area);
        }
        if(!c.existsKey("YTick")){
            c.printlnComment("The advance of Y by tick 0 - 255");
            c.printlnComment("");
            c.println("YTick",""+yAvance);
        }
        if(!c.existsKey("Resistance")){
            c.printlnComment("Drop resistance");
            c.printlnComment("");
            c.println("Resistance",""+resistencia);
        }
        if(!c.existsKey("AutomaticGravity")){
            c.printlnComment("Gravity for each player tick");
            c.printlnComment("");
            c.println("AutomaticGravity",""+automatic);
        }
        if(!c.existsKey("Meteoro")){
            c.printlnComment("is posible create meteors");
            c.printlnComment("");
            c.println("Meteoro",""+meteoritos);
        }
        if(!c.existsKey("Fall")){
            c.printlnComment("is fall block touch an entity, this is damaged?");
            c.printlnComment("");
            c.println("Fall",""+fall);
        }
        if(!c.existsKey("Projectil")){
            c.printlnComment("is projectil touch a block, this is posible fall effect?");
            c.printlnComment("");
            c.println("Projectil",""+projectilEffect);
        }
        if(!c.existsKey("ProjectilRange")){
            c.printlnComment("Area of projectil effect 0 - 12");
            c.printlnComment("");
            c.println("ProjectilRange",""+areaArrow);
        }
        if(!c.existsKey("Exclude")){
            c.printlnComment("Exclude gravity, example: minecraft:dirt and * is optional, use * for contains in generic the value example: minecraft:wood*");
            c.printlnComment("");
            c.printsln("Exclude",excluir);
        }
        if(!c.existsKey("YMin")){
            c.printlnComment("Y min of gravity default 0");
            c.printlnComment("");
            c.println("YMin",""+yMin);
        }
        if(!c.existsKey("YMax")){
            c.printlnComment("Y max of gravity default 256");
            c.printlnComment("");
            c.println("YMax",""+yMax);
        }
        if(!c.existsKey("Hight")){
            c.printlnComment("Mode hight");
            c.printlnComment("");
            c.println("Hight",""+Hight);
        }
        if(!c.existsKey("Dexclude")){
            c.printlnComment("Transform exclude to dexclude");
            c.printlnComment("");
            c.println("Dexclude",""+Dexcluir);
        }
        if(!c.existsKey("HightCount")){
            c.printlnComment("Limit of blocks summoned for HightMode -> 0 - 100000");
            c.printlnComment("");
            c.println("HightCount",""+HightLevel);
        }

        // The file is rewritten on every call, even when no key was missing.
        c.writeAll(dir,false);
        return c;
    }
}
