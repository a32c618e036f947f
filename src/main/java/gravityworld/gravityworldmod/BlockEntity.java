/*
 * A falling-block entity that remembers its starting block position and scales its effects by how
 * far it has moved vertically from it, as measured by getDiference. On each call of its
 * func_70071_h_ override it does up to three things. While hightTicks lasts and GravityWorld.Hight
 * is set, it drives TickPlayer.around. When GravityWorld.meteoritos is set, it may make an
 * Explosion.Mode.BREAK call. When GravityWorld.fall is set, it damages nearby living entities it
 * overlaps, each one once. On removal it takes itself out of the shared TickPlayer.blocksHight
 * map.
 */
package main.java.gravityworld.gravityworldmod;

import java.util.ArrayList;

import net.minecraft.block.AirBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class BlockEntity extends FallingBlockEntity{
	/**
	 * Start position read by getDiference, which dereferences it, so the constructor's startPos
	 * must not be null.
	 */
	public BlockPos binit=null;
	/**
	 * Counts down by one on each call while GravityWorld.Hight is on, so TickPlayer.around runs
	 * for at most 100 calls.
	 */
	public int hightTicks=100;
	/**
	 * Entities already damaged by this block; it is checked before dealing damage, so each entity
	 * is hit at most once for this entity's lifetime.
	 */
	ArrayList<Entity> entitys;
	public BlockEntity(World worldIn, double x, double y, double z, BlockState fallingblock,BlockPos startPos) {
		super(worldIn, x, y, z, fallingblock);
		binit=startPos;
		entitys=new ArrayList<Entity>();
		
	}
	Vector3d addedvel=Vector3d.field_186680_a;
	float force=2;
	public void setForceVelocity (Vector3d dir,float force) {
		this.addedvel=dir;
		this.force=force;
	}
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        boolean meteorite = false;
        if (force<=0.01f) {
        	force*=0.95f;
        }
        if (this.hightTicks > 0 && GravityWorld.Hight) {
        	// The count flag is shared static state: it is set only around this call and reset
        	// right after, so other callers of TickPlayer.around see it false.
        	TickPlayer.count=true;
        	TickPlayer.around(this,binit,false);
        	TickPlayer.count=false;
            --this.hightTicks;
            
        }

        // nextFloat is in [0,1), so the left side is in [0,28) and the roll succeeds with a chance
        // of about difference/28; e.g. a difference of 0.7 gives a threshold of 27.3, about a 2.5%
        // chance per call. A false isPosible forces the flag on.
        if (!this.isPosible() || ((field_70170_p.field_73012_v.nextFloat()*28))>=28-this.getDiference() ) {
        	meteorite = true;
        }
        // Below 0.3 nothing happens, even when isPosible is false: 8 blocks give 8*0.035 = 0.28,
        // and 9 blocks give 0.315.
        if (this.getDiference()<0.3f) {
        	meteorite=false;
        }
        if (GravityWorld.meteoritos && meteorite) {
            boolean fuego=false;
            // Fire is added only above 0.7, which is roughly 20 blocks of vertical distance.
            if (this.getDiference()>0.7f) {
            	fuego=true;
            }
            field_70170_p.func_217398_a(this, this.func_213303_ch().field_72450_a, this.func_213303_ch().field_72448_b, this.func_213303_ch().field_72449_c, this.getDiference(), fuego, Explosion.Mode.BREAK);
            
        }
        if (GravityWorld.fall) {
        	  // Scans living entities in a cube reaching 10 blocks each way on every axis; only
        	  // those whose box meets a 1x1x1 box centred here take damage.
        	  for(LivingEntity entity  : this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(this.func_213303_ch().field_72450_a-10, this.func_213303_ch().field_72448_b-10, this.func_213303_ch().field_72449_c-10, this.func_213303_ch().field_72450_a+10, this.func_213303_ch().field_72448_b+10, this.func_213303_ch().field_72449_c+10))) {
        	    if (!entitys.contains(entity)) {
            	    if (entity instanceof PlayerEntity) {
            	    	PlayerEntity player = (PlayerEntity) entity;
            	    	// Players for which func_184812_l_ is true are never damaged; the
            	    	// non-player branch below has no such check.
            	    	if (!player.func_184812_l_()) {
	            	    	AxisAlignedBB box=player.func_174813_aQ();
	            	    	if (box==null) {
	            	    		// Fallback when no box is returned: 1 block wide and 3 tall, from
	            	    		// 0.5 below to 2.5 above the position.
	            	    		box =new AxisAlignedBB(player.func_213303_ch().field_72450_a-0.5D, player.func_213303_ch().field_72448_b-0.5D, player.func_213303_ch().field_72449_c-0.5D, player.func_213303_ch().field_72450_a+0.5D, player.func_213303_ch().field_72448_b+2.5D, player.func_213303_ch().field_72449_c+0.5D);
	            	    	}
	            	    	if (box.func_72326_a(new AxisAlignedBB(this.func_213303_ch().field_72450_a-0.5D, this.func_213303_ch().field_72448_b-0.5D, this.func_213303_ch().field_72449_c-0.5D, this.func_213303_ch().field_72450_a+0.5D, this.func_213303_ch().field_72448_b+0.5D, this.func_213303_ch().field_72449_c+0.5D))) {
	            	    		// Damage is 35 times the difference; e.g. a difference of 0.7
	            	    		// gives 24.5.
	            	    		player.func_70097_a(new DamageSource("impact force"), this.getDiference()*35f);
	            	    		entitys.add(player);
	            	    	}
            	    	}
            	    }else if (entity instanceof LivingEntity){
            	    	AxisAlignedBB box=entity.func_174813_aQ();
            	    	if (box==null) {
            	    		box =new AxisAlignedBB(entity.func_213303_ch().field_72450_a-0.5D, entity.func_213303_ch().field_72448_b-0.5D, entity.func_213303_ch().field_72449_c-0.5D, entity.func_213303_ch().field_72450_a+0.5D, entity.func_213303_ch().field_72448_b+2.5D, entity.func_213303_ch().field_72449_c+0.5D);
            	    	}
            	    	if (box.func_72326_a(new AxisAlignedBB(this.func_213303_ch().field_72450_a-0.5D, this.func_213303_ch().field_72448_b-0.5D, this.func_213303_ch().field_72449_c-0.5D, this.func_213303_ch().field_72450_a+0.5D, this.func_213303_ch().field_72448_b+0.5D, this.func_213303_ch().field_72449_c+0.5D))) {
            	    		entity.func_70097_a(new DamageSource("impact force"), this.getDiference()*35f);
            	    		entitys.add(entity);
            	    	}
            	    }
        	    }
        	    
            }

        }

    }

	@Override
	public void remove(boolean flag) {
		// Dropping the key keeps the shared map from holding entities that have been removed.
		if (TickPlayer.blocksHight.containsKey(this)) {
			TickPlayer.blocksHight.remove(this);
		}
		super.remove(flag);
	}
	/**
	 * Returns false only when World.func_175701_a accepts the position and the block at its
	 * func_177977_b is not an AirBlock; every other case returns true.
	 */
	public boolean isPosible() {
		if (World.func_175701_a(new BlockPos(this.func_213303_ch()))) {
			net.minecraft.block.Block block=this.field_70170_p.func_180495_p(new BlockPos(this.func_213303_ch()).func_177977_b()).func_177230_c();
			
			if (!(block instanceof AirBlock)){
				return false;
			}
		}else {
			return true;
		}
		
		
		return true;
	}
	public float getDiference() {
		// The second component is truncated to int before subtracting; e.g. 80.7 against a
		// binit.func_177956_o() of 60 gives 20*0.035 = 0.7. Because of abs, direction does not
		// matter.
		return 0.035F*Math.abs(((int)this.func_213303_ch().field_72448_b)-binit.func_177956_o());
	}
}
