/*
 * Shows read-only HTML text in a side panel. The scroll pane and text pane are built on the first
 * call to getComponent and reused after that. Until that call, display, clear and showHelpText do
 * nothing. display wraps an object's string form in an HTML body styled with the panel's own
 * background colour and font. The nested model stores no state.
 */
package com.zalvevio.structure.viewer.editors.sidepanels;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelView;
import com.zalvevio.api.free.gui.StandardLayout;
import com.zalvevio.api.structure.viewer.editors.DispatchWheelEventScrollPane;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class PropertiesView extends SidePanelView
{

	private static final long serialVersionUID = 1L;

	private StandardLayout panel;
	
	private JTextPane textPane;

	public PropertiesView(SidePanelModel model)
	{
		super(model);
		setMinimumSize(new Dimension(250, 300));
		setMaximumSize(new Dimension(250, 300));
	}

	@Override
	public JComponent getComponent()
	{
		// The panel is built only once. The text pane is also created here, so it stays null until
		// the first getComponent call, which display and clear check for.
		if (panel == null)
		{
			panel = new StandardLayout();
			
			// text pane
			textPane = new JTextPane();
			// With the HTML content type, strings passed to setText are parsed as HTML markup
			// rather than shown as plain text.
			textPane.setContentType("text/html");
			textPane.setEditable(false);
			JScrollPane sp = new DispatchWheelEventScrollPane(textPane);
			sp.setPreferredSize(new Dimension(250, 250));
			panel.add(sp, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 2, 2), 0, 0));
			sp.setBorder(BorderFactory.createEmptyBorder());
			// Copying the panel background makes the text pane blend in, since the scroll pane
			// border was removed just above.
			textPane.setBackground(getBackground());
		}
		return panel;
	}

	@Override
	public void updateUI(SidePanelModel model)
	{
	}
	
	public void display(Object object)
	{
		// Before getComponent has run there is no pane, so the text is dropped without error.
		if (textPane == null)
			return;
		
		Color color = getBackground();
		// The first three arguments become a two-digit hex colour; for example a background of
		// (238, 238, 238) gives #eeeeee. The object goes in through %s, so its toString output is
		// what appears. The font size is written as a bare number.
		String html = String.format(
				"<html><body style=\"" + 
				"background-color:#%1$02x%2$02x%3$02x;" + 
				"font-size:%4$s;" + 
				"font-family:%5$s" + 
				"\">%6$s", 
				color.getRed(), color.getGreen(), color.getBlue(), 
				getFont().getSize(), 
				getFont().getFamily(), 
				object);
		textPane.setText(html);
		// Moving the caret to 0 after replacing the text scrolls the view back to the top.
		textPane.setCaretPosition(0);
	}
	
	public void clear()
	{
		if (textPane != null)
			textPane.setText("");
	}
	
	public void showHelpText()
	{
		display(
			"<br>Hint:<br>"+
			"Select one atom for details.<br>"+
			"Select two atoms for length.<br>"+
			"Select three atoms for angle.<br>"+
			"Select four atoms for dihedral angle."
		);
	}


	// model
	//----------------------------------------------------------------------------------------------------------------


	public static class PropertiesViewModel extends SidePanelModel
	{

		public PropertiesViewModel(String title)
		{
			super(title);
		}

		@Override
		protected void loadModel(State state)
		{
		}

		@Override
		protected State saveModel()
		{
			// An empty State is returned because this model has nothing to persist.
			State model = new State();
			return model;
		}

		@Override
		public String getId()
		{
			return "PropertiesViewModel";
		}

	}
}
