package com.zalvevio.client.thin.model.command.grid;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Grid parameters when executed on a grid.
 * </p>
 */
public class GridExecuterParameters extends ServerCommandParameters {

    private static final long serialVersionUID = -2226035725883352314L;
    /** The grid command */
    private ServerCommandReference gridExcutedCommand;
    /** The preset the command should be executed with */
    private GridPreset gridPreset;
    private List<String> dependsOn;
    /** Set this to true if the object is only a placeholder */
    private boolean placeholder;

    /**
     * Constructor, instantiates defaults for certain items:
     * <ul>
     *   <li>{@link ServerCommandReference} {@link #gridExcutedCommand}</li>
     *   <li>{@link GridPreset} {@link #gridPreset}</li>
     *   <li>List of {@link String}, {@link #dependsOn}</li>
     * </ul>
     */
    public GridExecuterParameters() {
        init();
    }

    /**
     * Copy-constructor
     *
     * @param commandParameters
     */
    public GridExecuterParameters( ServerCommandParameters commandParameters ) {
        // The base constructor copies only the base fields. init() then resets the grid fields to
        // defaults even when the source is a GridExecuterParameters, so clone4log sets them again
        // afterwards.
        super( commandParameters );
        init();        
    }
    
    /**
     * Internal Method to instantiate default settings.
     * 
     * @see GridExecuterParameters#GridExecuterParameters()
     */
    private void init() {
        // None of these defaults is null, so toString and clone4log do not throw on a freshly
        // built object.
        gridExcutedCommand = new ServerCommandReference();
        gridPreset = new GridPreset();
        dependsOn = new ArrayList<String>();
        placeholder = false;
    }

    /**
     * Get the grid preset the grid command should be executed with.
     * @return See above.
     */
    public GridPreset getGridPreset() {
        return gridPreset;
    }

    /**
     * Set the grid preset the grid command should be executed with.
     * @param gridPreset See above.
     */
    public void setGridPreset(GridPreset gridPreset) {
        this.gridPreset = gridPreset;
    }

    /**
     * Get the grid command to execute.
     * @return See above.
     */
    public ServerCommandReference getGridExcutedCommand() {
        return gridExcutedCommand;
    }

    /**
     * Set the grid command to execute.
     * @param gridExcutedCommand See above.
     */
    public void setGridExcutedCommand(ServerCommandReference gridExcutedCommand) {
        this.gridExcutedCommand = gridExcutedCommand;
    }

    /**
     * Record what other commands this command depends on.
     * 
     * @param dependsOn The command IDs that this command depend on.
     */
    public void setDependsOn( List<String> dependsOn ) {
        this.dependsOn = dependsOn;
    }
    
    /**
     * Get what other commands this command depend on.
     * 
     * @return The command IDs that this command depend on.
     */
    public List<String> getDependsOn() {
        return this.dependsOn;
    }
    
    /**
     * Sets the grid command as a placeholder. 
     * 
     * @param placeholder true if the object is only a placeholder.
     */
    public void setPlaceholder( boolean placeholder ) {
        this.placeholder = placeholder;
    }
    
    /**
     * True if the object is only a placeholder or not.
     * 
     * @return See above.
     */
    public boolean isPlaceholder() {
        return this.placeholder;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GridExecuterParameters [gridExcutedCommand=");
        sb.append(gridExcutedCommand);
        sb.append(", gridPreset=");
        sb.append(gridPreset);
        sb.append(", dependsOn=");
        sb.append(dependsOn);
        sb.append(", placeholder=");
        sb.append(placeholder);
        sb.append(", getExecutionEnvironment()=");
        sb.append(getExecutionEnvironment());
        sb.append(", getNotificationPreferences()=");
        sb.append(getNotificationPreferences());
        sb.append(", getSharingPreferences()=");
        sb.append(getSharingPreferences());
        sb.append("]");
        return sb.toString();
    }

    @Override
    public GridExecuterParameters clone4log() {
        // Base fields come from super.clone4log. The grid fields below replace the defaults that
        // init() put in.
        GridExecuterParameters clone = new GridExecuterParameters(super.clone4log());
        // Throws NullPointerException if the wrapped command or the preset was set to null.
        clone.setGridExcutedCommand(this.getGridExcutedCommand().clone4log());
        clone.setGridPreset( this.getGridPreset().createClone() );
        // This is a new list, so adding IDs to the clone leaves the original list unchanged. A
        // null dependsOn throws NullPointerException here.
        clone.setDependsOn( new ArrayList<String>( this.dependsOn ) );
        clone.setPlaceholder( this.placeholder );
        return clone;
    }

}
