/*
 * Registers server commands that read or change settings held in static fields of GravityWorld.
 * Each command is an anonymous Command subclass built from the server-starting event and a name,
 * and its run method looks at argument "1". With an argument, it parses the text, stores the
 * result in one GravityWorld field, replies to the caller with the new value and calls
 * GravityWorld.writeAll(false). Without one, it only replies with the current value. Because the
 * fields are shared static state, any other code that reads GravityWorld sees a change made here.
 */
package main.java.gravityworld.gravityworldmod;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

public class Commands {
	
	/**
	 * Needs the server-starting event because every Command is built from it; constructing
	 * Commands creates all twelve Command objects.
	 */
	public Commands(FMLServerStartingEvent event) {
		new Command(event,"setResistanceGravity"){

			@Override
			public void run(HashMap<String,String> args,Entity entity, World world, int x, int y, int z) {
				
				// Any exception ends the command silently. A non-numeric argument makes
				// Float.parseFloat throw, and a caller that is not a PlayerEntity makes the cast
				// throw, so no reply is sent and writeAll is skipped.
				try {
					if (args.get("1")!=null) {
						// The field is assigned before the cast to PlayerEntity, so a non-player
						// caller still changes the value even though the reply and writeAll are
						// then skipped; every command below has the same order.
						GravityWorld.resistencia=GravityWorld.range(  Float.parseFloat(args.get("1")),0, 9) ;
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted resistance to "+GravityWorld.resistencia), true);
				    	// writeAll runs only after the reply has been sent, so it runs for a
				    	// successful change and never for a plain query.
				    	GravityWorld.writeAll(false);
					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("Resistance = "+GravityWorld.resistencia), true);

					}
				}catch (Exception e) {

				}
			}
		};
		new Command(event,"setAreaGravity"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				
				try {
					if (args.get("1")!=null) {
						// range works on floats with bounds 0 and 256, and the (int) cast then
						// drops any fraction toward zero, so "40.8" is stored as 40 whenever range
						// returns it unchanged.
						GravityWorld.area=(int)GravityWorld.range(  Float.parseFloat(args.get("1")),0, 256) ;
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted area to "+GravityWorld.area), true);
				    	GravityWorld.writeAll(false);
				}else {
					((PlayerEntity)entity).func_146105_b(new StringTextComponent("Area = "+GravityWorld.area), true);

				}
				}catch (Exception e) {

				}		
			}
		};
		new Command(event,"setYTickGravity"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// yAvance keeps the float result of range with bounds 0 and 255, so a
						// fraction such as "0.5" is kept rather than truncated.
						GravityWorld.yAvance=GravityWorld.range(  Float.parseFloat(args.get("1")),0, 255) ;
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted YTick to "+GravityWorld.yAvance), true);
				    	GravityWorld.writeAll(false);

					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("YTick = "+GravityWorld.yAvance), true);
					}
			    	
				}catch (Exception e) {
				
				}				
			}
		};
		new Command(event,"setAutomaticGravity"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// Boolean.parseBoolean never throws: only "true" in any letter case gives
						// true, and any other text, such as "yes" or "1", stores false.
						GravityWorld.automatic=Boolean.parseBoolean( args.get("1"));
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted AutomaticGravity to "+GravityWorld.automatic), true);
				    	GravityWorld.writeAll(false);

					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("AutomaticGravity = "+GravityWorld.automatic), true);
					}
				}catch (Exception e) {

				}				
			}
		};
		new Command(event,"setGravityMeteorites"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// Uses the same boolean rule, so "TRUE" turns meteorites on and "on" turns
						// them off.
						GravityWorld.meteoritos=Boolean.parseBoolean( args.get("1"));
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted Gravity meteorites to "+GravityWorld.meteoritos), true);
				    	GravityWorld.writeAll(false);

					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("Gravity meteorites = "+GravityWorld.meteoritos), true);
					}
				}catch (Exception e) {

				}
		    	
			}
		};
		new Command(event,"setDamageWithFallGravity"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// Parsing cannot fail here, so in this branch only the cast of a
						// non-player caller can throw.
						GravityWorld.fall=Boolean.parseBoolean( args.get("1"));
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted Fall damaging to "+GravityWorld.fall), true);
				    	GravityWorld.writeAll(false);
					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("Fall damaging = "+GravityWorld.fall), true);
					}
				}catch (Exception e) {

				}
		    	
			}
		};
		new Command(event,"setProjectilFallBlocks"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// Uses the same boolean rule, so an empty or misspelled argument stores
						// false.
						GravityWorld.projectilEffect=Boolean.parseBoolean( args.get("1"));
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted projectil effect to "+GravityWorld.projectilEffect), true);
				    	GravityWorld.writeAll(false);

					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("Projectil effect = "+GravityWorld.projectilEffect), true);
					}
					
				}catch (Exception e) {
				
				}
		    	
			}
		};
		new Command(event,"setProjectilRange"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// Bounds 0 and 12 apply before truncation, so "7.9" becomes 7 when range
						// leaves it unchanged.
						GravityWorld.areaArrow=(int)GravityWorld.range(  Float.parseFloat(args.get("1")),0, 12) ;
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted projectil range to "+GravityWorld.areaArrow), true);
				    	GravityWorld.writeAll(false);
					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("Projectil range = "+GravityWorld.areaArrow), true);
					}
					
				}catch (Exception e) {
			
				}
		    	
			}
		};
		new Command(event,"setYMin"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// No bounds are applied: the text is parsed as a float and truncated, so
						// "-3.7" is stored as -3 and "64.2" as 64. Values past the int range
						// saturate at Integer.MIN_VALUE or Integer.MAX_VALUE.
						GravityWorld.yMin=(int)( Float.parseFloat(args.get("1"))) ;
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted YMin to "+GravityWorld.yMin), true);
				    	GravityWorld.writeAll(false);
					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("YMin = "+GravityWorld.yMin), true);
					}
					
				}catch (Exception e) {
			
				}
		    	
			}
		};
		new Command(event,"setYMax"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {

				try {
					if (args.get("1")!=null) {
						// Unlike setYMin, Integer.parseInt rejects fractions, so "64.2" throws and
						// is swallowed, leaving yMax unchanged with no reply.
						GravityWorld.yMax= Integer.parseInt(args.get("1"));
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted YMax to "+GravityWorld.yMax), true);
				    	GravityWorld.writeAll(false);
					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("YMax = "+GravityWorld.yMax), true);

					}
					
				}catch (Exception e) {
			
				}
		    	
			}
		};
		new Command(event,"setHightCount"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
				try {
					if (args.get("1")!=null) {
						// Accepts only whole numbers and applies no bounds, so a negative count
						// such as "-5" is stored as given.
						GravityWorld.HightLevel= Integer.parseInt(args.get("1"));
				    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted Hight count to "+GravityWorld.HightLevel), true);
				    	GravityWorld.writeAll(false);
					}else {
						((PlayerEntity)entity).func_146105_b(new StringTextComponent("Hight count = "+GravityWorld.HightLevel), true);
					}
					
				}catch (Exception e) {
			
				}
		    	
			}
		};
		new Command(event,"setModeHightGravity"){

			@Override
			public void run(HashMap<String, String> args, Entity entity, World world, int x, int y, int z) {
			try {
				if (args.get("1")!=null) {
					// Uses the same boolean rule as the other switches, so only "true" in any
					// letter case sets Hight to true.
					GravityWorld.Hight=Boolean.parseBoolean( args.get("1"));
			    	((PlayerEntity)entity).func_146105_b(new StringTextComponent("Setted Hight to "+GravityWorld.Hight), true);
			    	GravityWorld.writeAll(false);

				}else {
					((PlayerEntity)entity).func_146105_b(new StringTextComponent("Hight = "+GravityWorld.Hight), true);

				}
				
			}catch (Exception e) {
			
			}
			}
		};
		
	}
	

}
