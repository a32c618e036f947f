/*
 * Base for chat commands: the constructor registers a literal named by codigo, optionally followed
 * by a greedy free-text argument, and both forms route to execute. execute calls the subclass's
 * run only for player sources that pass func_211513_k(2). It hands run the whitespace-split input
 * and the player's truncated coordinates.
 */
package main.java.gravityworld.gravityworldmod;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

public abstract class Command {
	public Command(FMLServerStartingEvent event, String codigo) {
		event.getServer().func_195571_aL().func_197054_a().register(this.customCommand(codigo));
		
	}
    /**
     * The bare literal and the literal with arguments both execute the same method, so run must
     * cope with any number of tokens.
     */
    private LiteralArgumentBuilder<CommandSource> customCommand(String codigo){
        return LiteralArgumentBuilder
                .<CommandSource>literal(codigo)
                .then(net.minecraft.command.Commands
                        .func_197056_a("arguments", StringArgumentType.greedyString())
                        .executes(this::execute))
                        .executes(this::execute);
    }
    public int execute(CommandContext<CommandSource> ctx){
        Entity entity=ctx.getSource().func_197022_f();

        if (entity != null && entity instanceof PlayerEntity) {
        	if (((PlayerEntity)entity).func_211513_k(2)) {
                // The cast truncates toward zero, so -3.7 becomes -3, not -4.
                int x = (int)entity.func_213303_ch().field_72450_a;
                int y = (int)entity.func_213303_ch().field_72448_b;
                int z = (int)entity.func_213303_ch().field_72449_c;
                World world = entity.field_70170_p;
            	HashMap<String,String> cmdparams=new HashMap<String,String>();
            	// A one-element array lets the lambda increment the counter, since captured locals
            	// must be effectively final.
            	int index[] ={0};
            	// The whole input is split, command word included, so key "0" holds the literal;
            	// e.g. "grav on 5" gives 0=grav, 1=on, 2=5.
            	Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
            		cmdparams.put(Integer.toString(index[0]), param);
            		index[0]++;
            	});
               run(cmdparams,entity,world,x,y,z);
        	}else {
        		((PlayerEntity) entity).func_146105_b(new StringTextComponent("Your permission level is too low"), true);
        	}
            
        }
        // Returns 0 in every case, including denied and non-player sources.
        return 0;
    }
    public abstract void run(HashMap<String, String> args,Entity entity, World world, int x, int y, int z);
}
