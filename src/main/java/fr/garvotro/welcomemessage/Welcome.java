/*
 * Tracks one joined player and the players who have welcomed them. setWelcome records each
 * welcomer once and, only while the join window is still open, sends both greetings and pays the
 * welcomer through the plugin's economy. The window starts at construction and lasts the
 * configured delay.
 */
package fr.garvotro.welcomemessage;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class Welcome {

    private Player newPlayer = null;

    private ArrayList<Player> welcomes = new ArrayList<>();

    private Long joinTime;

    /**
     * Read once per instance from the config value "delay" in seconds, so a delay of 30 gives
     * 30000 ms.
     */
    private Long delay = 1000L * Main.getInstance().getConfig().getInt("delay");

    public Welcome(Player newPlayer){
        this.newPlayer = newPlayer;
        this.joinTime = System.currentTimeMillis();
    }

    public boolean hasWelcome(Player player){
        return this.welcomes.contains(player);
    }

    public void setWelcome(Player player){
        if(hasWelcome(player)){
            return;
        }
        // The welcomer is recorded before the timeout check, so a late attempt still counts and
        // cannot be repeated for a reward.
        welcomes.add(player);
        if(isTimeOut()){
            return;
        }
        this.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
                Main.getInstance().getConfig().getString("messages.receivewelcome")
                        .replaceAll("%playerName%",player.getName())));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                Main.getInstance().getConfig().getString("messages.tellingwelcome")
                        .replaceAll("%playerName%",this.getPlayer().getName())
                        .replaceAll("%money%",Main.getInstance().getConfig().getInt("money")+"")));
        // Pays the same configured amount the message announces; a failed deposit is only printed,
        // after both messages were already sent.
        EconomyResponse response = Main.instance.economy.depositPlayer(player, Main.getInstance().getConfig().getInt("money"));
        if(!response.transactionSuccess()){
            System.out.println(String.format("ERROR: %s", response.errorMessage));
        }
    }

    public Player getPlayer(){
        return this.newPlayer;
    }

    public boolean isTimeOut(){
        // The end is inclusive: joining at t with a 30000 ms delay is timed out at exactly
        // t+30000.
        if(System.currentTimeMillis() >= (this.joinTime+this.delay)){
            return true;
        }
        return false;
    }

}
