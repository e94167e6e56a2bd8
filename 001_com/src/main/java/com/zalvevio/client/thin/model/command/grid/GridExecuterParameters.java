/*
 * Holds the parameters for a grid run: a ServerCommandReference to run on the grid and a
 * GridPreset, added to the inherited ServerCommandParameters fields. Both constructors call init,
 * so neither field starts null. clone4log builds its log copy from the superclass copy, then sets
 * copies of both fields on it.
 */
package com.zalvevio.client.thin.model.command.grid;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class GridExecuterParameters extends ServerCommandParameters{
	private static final long serialVersionUID = -2226035725883352314L;

	private ServerCommandReference gridExcutedCommand;
	private GridPreset  gridPreset;

	
	public GridExecuterParameters(){
		init();
	}

	public GridExecuterParameters(ServerCommandParameters commandParameters) {
		super(commandParameters);
		init();
	}

	private void init() {
		gridExcutedCommand = new ServerCommandReference();
		gridPreset = new GridPreset();
	}
	
	public GridPreset getGridPreset() {
		return gridPreset;
	}

	public void setGridPreset(GridPreset gridPreset) {
		this.gridPreset = gridPreset;
	}

	public ServerCommandReference getGridExcutedCommand() {
		return gridExcutedCommand;
	}

	public void setGridExcutedCommand(ServerCommandReference gridExcutedCommand) {
		this.gridExcutedCommand = gridExcutedCommand;
	}
	
	@Override
	public String toString(){
		// Both fields are appended after the inherited text. If the setter has stored a null
		// gridExcutedCommand, the explicit toString call throws NullPointerException.
		String string = 
				"gridPreset= " + gridPreset +
				", gridExcutedCommand=" + gridExcutedCommand.toString();
		return super.toString() + "," + string;
	}

	@Override
	public GridExecuterParameters clone4log() {
		// The copy constructor takes the superclass's log copy, and its init call creates fresh
		// defaults that the next two lines replace with copies of this object's fields.
		GridExecuterParameters clone = new GridExecuterParameters(super.clone4log());
		clone.setGridExcutedCommand(getGridExcutedCommand().clone4log());
		clone.setGridPreset(getGridPreset().createClone());
		return clone;
	}
}
