/*
 * On each join, appends a Welcome to the shared Main.instance.welcomeList. The command lets a
 * player welcome every listed joiner they have not welcomed yet, visiting the newest joins first.
 * It ends with at most one extra notice, naming a joiner whose window had already closed.
 */
package fr.garvotro.welcomemessage.commands;

import fr.garvotro.welcomemessage.Main;
import fr.garvotro.welcomemessage.Welcome;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class WelcomeCommand implements CommandExecutor, Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        Main.instance.welcomeList.add(new Welcome(event.getPlayer()));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get no reply; returning true keeps Bukkit from showing the usage
        // text.
        if(!(sender instanceof Player)){
            return true;
        }
        Player player = (Player) sender;
        ArrayList<Welcome> newWelcome = new ArrayList<>();
        // Walks from last entry to first, keeping others' entries this player has not yet welcomed.
        for(int i = Main.instance.welcomeList.size()-1; i >= 0; i--) {
            Welcome welcome = Main.instance.welcomeList.get(i);
            // A player never welcomes themselves or the same Welcome twice.
            if(welcome.hasWelcome(player) || welcome.getPlayer().equals(player)){
                continue;
            }
            newWelcome.add(welcome);
        }
        if(newWelcome.size() == 0){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.nonewplayer")));
            return true;
        }
        boolean messageSent = false;
        for(Welcome welcome : newWelcome){
            if(welcome.hasWelcome(player)){
                continue;
            }
            // Records the welcome even when timed out, so expired entries drop out of later runs.
            welcome.setWelcome(player);
            if(!welcome.isTimeOut()){
                continue;
            }
            // Sends the notice only once per command. Suppose A and B have expired and C is fresh,
            // listed in that order. C gets the greeting and the money, the notice names B, and A
            // is marked without any message.
            if(messageSent){
                continue;
            }
            messageSent = true;
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    Main.getInstance().getConfig().getString("messages.playerasjoin")
                            .replaceAll("%playerName%",welcome.getPlayer().getName())));
        }
        return true;
    }
}
