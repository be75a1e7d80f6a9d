// Bukkit API stand-in, with the server and its Vault economy.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as server, managers and economy at once, whereas Bukkit keeps these as separate objects.
 */
public abstract class JavaPlugin implements Economy {
    private static ArrayList<Listener> listeners = new ArrayList<>();

    private static HashMap<String, Command> commands = new HashMap<>();

    public abstract void onEnable();

    public JavaPlugin getServer(){
        return this;
    }

    public JavaPlugin getServicesManager(){
        return this;
    }

    public JavaPlugin getPluginManager(){
        return this;
    }

    /**
     * Returns this plugin cast to the service, so anything but Economy throws ClassCastException;
     * Bukkit returns the registered provider or null.
     */
    public <T> T load(Class<T> service){
        return service.cast(this);
    }

    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin){
        listeners.add(listener);
    }

    /**
     * Creates any name on demand; Bukkit returns null for commands missing from plugin.yml.
     */
    public Command getCommand(String name){
        return commands.computeIfAbsent(name, key -> new Command());
    }

    public FileConfiguration getConfig(){
        return new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
    }

    @Override
    public EconomyResponse depositPlayer(Player player, double amount){
        if(amount < 0){
            return new EconomyResponse("Cannot deposit a negative amount");
        }
        System.out.println("[economy] " + player.getName() + " +" + amount);
        return new EconomyResponse(null);
    }

    public static void main(String[] args) throws Exception {
        FileConfiguration plugin = new FileConfiguration(new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
        ((JavaPlugin) Class.forName(plugin.getString("main")).getDeclaredConstructor().newInstance()).onEnable();
        HashMap<String, Player> players = new HashMap<>();
        Scanner input = new Scanner(System.in);
        while(input.hasNextLine()){
            String[] words = input.nextLine().split(" ");
            if(words[0].equals("sleep")){
                Thread.sleep(1000L * Integer.parseInt(words[1]));
                continue;
            }
            Player player = players.computeIfAbsent(words[0], Player::new);
            if(words[1].equals("join")){
                for(Listener listener : listeners){
                    for(Method method : listener.getClass().getMethods()){
                        if(method.isAnnotationPresent(EventHandler.class)){
                            method.invoke(listener, new PlayerJoinEvent(player));
                        }
                    }
                }
                continue;
            }
            CommandSender sender = words[0].equals("console") ? new CommandSender("console") : player;
            Command command = commands.get(words[1]);
            command.executor.onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
