// Vault API stand-in.
package net.milkbowl.vault.economy;

public class EconomyResponse {
    public final String errorMessage;

    public EconomyResponse(String errorMessage){
        this.errorMessage = errorMessage;
    }

    /**
     * Success here means a null errorMessage, whereas Vault checks the response type.
     */
    public boolean transactionSuccess(){
        return this.errorMessage == null;
    }
}
