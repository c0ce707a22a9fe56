/*
 * Holds the config values and shared glide state, and opens and closes parachutes. onEnable
 * registers the four listeners and writes the default config. setupVar then copies config values
 * into public fields that the listeners read directly, and the recipe is built from the resulting
 * item. A glide is a player name in playerparachute plus a chicken in playerChicken that rides the
 * player. Reload reruns setupVar but not the recipe.
 */
package me.MisaTec.parachuteplus;

import events.EntityDamageByEntity;
import events.PlayerInteract123;
import events.PlayerMove;
import events.PlayerToggleFly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ParachutePlus extends JavaPlugin {
	
    public ItemStack parachute;
    public boolean dobblespace;
    public boolean singleuse;
    public boolean damageParachute;
    public int time;
    public int failchance;
    public double fallspeed;
    public double speed;
    public Sound activatesound;
    public Sound disablesound;
    public Sound failsound;
    
    /**
     * Names of players currently gliding, added on successful activation and removed by
     * removeParachute or the damage listener.
     */
    public List<String> playerparachute = new ArrayList<String>();
    /**
     * Player name mapped to the chicken of that player's latest glide; the next activation
     * overwrites the entry.
     */
    public HashMap<String,Chicken> playerChicken = new HashMap<String,Chicken>();
    
    @Override
    public void onEnable(){  
    	PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new PlayerInteract123(this), this);
		pm.registerEvents(new PlayerToggleFly(this), this);
		pm.registerEvents(new EntityDamageByEntity(this), this);
	    getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.WARNING, "couldnt load Metrics");
		}
		// Must run before ParachuteRecipe, which uses the parachute field set here as the recipe
		// result.
		setupVar();
		Bukkit.getLogger().log(Level.INFO, "geting parachute infos from config");
	    ParachuteRecipe();
	    update();	
    }
    
    @Override
    public void onDisable(){
    	super.onDisable();
    }
 
    /**
     * Both commands act only for player senders. It always returns true, so the server never
     * prints usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
      if (sender instanceof Player){
  		  Player p = (Player)sender;
  	      if(cmd.getName().equalsIgnoreCase("Parachute")){	  
  		    if(p.hasPermission("Parachute.get")){
  			      p.getInventory().addItem(parachute());
                  }
                }
  	      if(cmd.getName().equalsIgnoreCase("Parachutereload")){	  
    		    if(p.hasPermission("Parachute.reload")){
    			    reloadConfig();
    			    // Reloaded values are saved back before setupVar refreshes the fields; the
    			    // registered crafting recipe stays as it was.
    			    saveConfig();
    			    setupVar();
    			    p.sendMessage("Parachute Reload complete");
                    }
                  }
      }
      return true;
    }
    
    @SuppressWarnings("deprecation")
	private ItemStack parachute(){
  	    int id = getConfig().getInt("Parachute.Item.id");
  		String name = getConfig().getString("Parachute.Item.name");
  		List<String> lore = getConfig().getStringList("Parachute.Item.lore");
  	    ItemStack parachute = new ItemStack(id);
  	    ItemMeta meta = parachute.getItemMeta();
  	    meta.setDisplayName(name);
  	    meta.setLore(lore);
  	    parachute.setItemMeta(meta);
  		return parachute;
    }
    private int time(){
    	int seconds = getConfig().getInt("Parachute.time");
    	// Any negative value becomes -1, which activateParachute treats as no timer; -5 becomes
    	// -1, while 0 still schedules.
    	if(seconds < 0){ seconds = -1;}
		return seconds;
    }
    
    private void setupVar(){
    	parachute = parachute();
    	// When true, the right-click listener does nothing and activation comes through PlayerMove
    	// and PlayerToggleFly.
    	dobblespace = getConfig().getBoolean("Parachute.dobblespace-to-activate");
    	time = time();
    	fallspeed = getConfig().getDouble("Parachute.fallspeed");
    	speed = getConfig().getDouble("Parachute.speed");
    	activatesound = Sound.valueOf(getConfig().getString("Parachute.activate_sound"));
    	disablesound = Sound.valueOf(getConfig().getString("Parachute.disable_sound"));
    	failsound = Sound.valueOf(getConfig().getString("Parachute.fail_sound"));
    	failchance = getConfig().getInt("Parachute.failchance");
    	singleuse = getConfig().getBoolean("Parachute.singleuse");
    	damageParachute = getConfig().getBoolean("Parachute.remove-parachute-on-damage");
    }
    
    @SuppressWarnings({ "unchecked", "deprecation" })
	public void ParachuteRecipe(){
      try{
	    // Rows 0 to 2 and columns 0 to 2 are read below, so a shape with fewer than three rows or
	    // shorter rows throws and is caught at the end.
	    List<String> rShape = (List<String>) getConfig().getList("Parachute.Item.recipe.shape");
  		   
    	ShapedRecipe recipe = new ShapedRecipe(parachute);
 	   
 	    recipe.shape(rShape.get(0),rShape.get(1),rShape.get(2)); 
 	   
 	    List<String> ichars = new ArrayList<String>(); // zum speichern der chars
 	    
 	   // Collects each distinct character of the 3x3 grid once, so each ingredient key is set only
 	   // once.
 	   for(int i=0;i<=2;i++){
 		  for(int i2=0;i2<=2;i2++){
 		     char chr = rShape.get(i).charAt(i2);
 		     System.out.println(chr);
 		     System.out.println(i + " " + i2);
  		     if(ichars.contains(String.valueOf(chr)) == false){   
 			    ichars.add(String.valueOf(chr));
 		     }	   	
 	      }
 	   }
 	   for(String str : ichars){
 		  // Spaces mark empty slots; any other character X is looked up as a Material name under
 		  // Parachute.Item.recipe.ingredients.X.
 		  if(str.equals(" ") == false && str != null){
 		     System.out.println(str + getConfig().getString("Parachute.Item.recipe.ingredients."+str));
 		     recipe.setIngredient(str.charAt(0), Material.valueOf(getConfig().getString("Parachute.Item.recipe.ingredients."+str))); //setzt die verschiedenen chars    
 		  }
 	   }
  		         
    	getServer().addRecipe(recipe);  
      }catch(Exception e){
    	  // On any failure no recipe is registered, and enabling continues without it.
    	  e.printStackTrace();
    	  Bukkit.getLogger().log(Level.CONFIG, "Couldnt load parachute Recipe.");
    	  Bukkit.getLogger().log(Level.CONFIG, "If you changed recently from 1.1 to 1.2 you might delete the old config.");
      }
    }  
    
    
    private void update(){
    	if(getConfig().getBoolean("Update")){
    		new Updater(this, 88454, getFile(), Updater.UpdateType.NO_VERSION_CHECK, true); 
    	}
    }
    
    @SuppressWarnings("deprecation")
	public void activateParachute(Player p){  
    	 // A player already gliding is ignored, so no second chicken is spawned.
    	 if(playerparachute.contains(p.getName())){return;}
    	 //loescht das Item
    	 if(singleuse){
		   // Removal happens before the fail roll, so in single-use mode a failed attempt still
		   // consumes the item.
		   p.getInventory().remove(parachute);
		 }
    	 Random rnd = new Random();
		 // nextInt(99)+1 gives 1 to 99; with failchance 10 the values 1 to 10 fail, 10 of 99
		 // outcomes, and failchance 0 never fails.
		 int zufall = rnd.nextInt(99) + 1; 
		 if(zufall <= failchance){
			 p.playSound(p.getLocation(), failsound, 2F, 2F);
			 return;
		 }
    	 p.playSound(p.getLocation(), activatesound, 2F, 2F);
		 playerparachute.add(p.getName());	
		 Chicken chick = (Chicken)p.getWorld().spawnCreature(p.getLocation(), CreatureType.CHICKEN);
		 p.setPassenger(chick); // Das Huhn sitzt auf dem Spieler
		 playerChicken.put(p.getName(),chick);
		 // time is in seconds and the scheduler counts 20 ticks per second, so time 5 ends the
		 // glide after 100 ticks, and -1 skips the timer.
		 if(time >= 0){
			 Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					@Override
					public void run() {
						// Ends only this timer's own glide.
						if(playerChicken.get(p.getName()) == chick && playerparachute.contains(p.getName())){removeParachute(p);}
			        }}, time*20 );		    			 
		 }			     
    }
    @SuppressWarnings("deprecation")
	public void removeParachute(Player p){
        playerparachute.remove(p.getName());
    	p.playSound(p.getLocation(), disablesound, 2F, 2F);
    	// Expects activateParachute to have stored a chicken under this player's name.
    	playerChicken.get(p.getName()).remove();
    }
 
}
