/*
 * Plugin entry point: enabling it publishes the plugin through the static instance, loads the
 * Vault Economy service, and wires WelcomeCommand as the welcome command executor and as an event
 * listener.
 */
package fr.garvotro.welcomemessage;

import fr.garvotro.welcomemessage.commands.WelcomeCommand;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Null until onEnable runs.
     */
    public static Main instance;

    public Economy economy;

    public ArrayList<Welcome> welcomeList = new ArrayList<>();

    public static Main getInstance(){
        return instance;
    }

    @Override
    public void onEnable(){
        instance = this;
        this.economy = getServer().getServicesManager().load(Economy.class);
        getCommand("welcome").setExecutor(new WelcomeCommand());
        getServer().getPluginManager().registerEvents(new WelcomeCommand(), this);
    }
}
