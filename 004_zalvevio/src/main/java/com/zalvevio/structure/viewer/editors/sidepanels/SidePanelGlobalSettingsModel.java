/*
 * Holds the viewer-wide display settings: hydrogen visibility, background colour, fog, clipping
 * and projection, each starting from a constant default. saveModel writes them into a State as
 * simple values, storing enums by ordinal and the colour as three integer components, and
 * loadModel reads them back. Each setter notifies listeners through fireModelChanged only when the
 * new value differs from the current one. loadModel and resetToDefault assign every field first
 * and then fire a single notification.
 */
package com.zalvevio.structure.viewer.editors.sidepanels;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;
import com.zalvevio.api.structure.viewer.editors.VisualizationSettings;

import java.awt.Color;

public class SidePanelGlobalSettingsModel extends SidePanelModel
{
	/**
	 * Saved state holds these constants by ordinal, so reordering or inserting constants changes
	 * what earlier saved values mean on load.
	 */
	public enum HydrogensViewMode
	{
		SHOW_ALL_HYDROGENS, SHOW_POLAR_HYDROGENS, HIDE_ALL_HYDROGENS
	}

	private static final HydrogensViewMode DEFAULT_HYDROGEN_MODE = HydrogensViewMode.SHOW_ALL_HYDROGENS;
	private static final Color DEFAULT_BACKGROUND_COLOR = Color.black;
	private static final boolean DEFAULT_ENABLE_FOG = true;
	private static final float DEFAULT_FOG_STRENGTH = 50.0f;
	private static final VisualizationSettings.ClippingMode DEFAULT_CLIPPING_MODE = VisualizationSettings.ClippingMode.NO_CLIPPING_MODE;
	private static final float DEFAULT_CLIPPING_DISTANCE = 50f;
	private static final boolean DEFAULT_ENABLE_ORTHOGRAPHIC_PROJECTION = false;
	private static final double DEFAULT_PERSPECTIVE_ANGLE = 22.0;

	/**
	 * These keys are shared by saveModel and loadModel. Each get in loadModel passes the matching
	 * default as its third argument, used for a key that is not present.
	 */
	private static final String KEY_HYDROGENS_MODE = "HydrogensMode";
	private static final String KEY_R = "BackgroundColorR";
	private static final String KEY_G = "BackgroundColorG";
	private static final String KEY_B = "BackgroundColorB";
	private static final String KEY_ENABLE_FOG = "EnableFog";
	private static final String KEY_FOG_STRENGTH = "FogStrength";
	private static final String KEY_CLIPPING_MODE = "ClippingMode";
	private static final String KEY_CLIPPING_DISTANCE = "ClippingDistance";
	private static final String KEY_ENABLE_ORTHOGRAPHIC_PROJECTION = "EnableOrthographicProjection";
	private static final String KEY_PERSPECTIVE_ANGLE = "PerspectiveAngle";

	private HydrogensViewMode hydrogenMode = DEFAULT_HYDROGEN_MODE;
	private Color backgroundColor = DEFAULT_BACKGROUND_COLOR;
	private boolean enableFog = DEFAULT_ENABLE_FOG;
	private float fogStrength = DEFAULT_FOG_STRENGTH;
	private boolean enableOrthographicProjection = DEFAULT_ENABLE_ORTHOGRAPHIC_PROJECTION;
	private double perspectiveAngle = DEFAULT_PERSPECTIVE_ANGLE;

	private VisualizationSettings.ClippingMode clippingMode = DEFAULT_CLIPPING_MODE;
	private float clippingDistance = DEFAULT_CLIPPING_DISTANCE;

	public SidePanelGlobalSettingsModel(String title)
	{
		super(title);
	}

	@Override
	protected void loadModel(State state)
	{
		// The stored ordinal is turned back into a constant by array index; for example 1 gives
		// SHOW_POLAR_HYDROGENS. An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		Integer m = state.get(KEY_HYDROGENS_MODE, Integer.class, DEFAULT_HYDROGEN_MODE.ordinal());
		hydrogenMode = HydrogensViewMode.values()[m];

		// The colour is rebuilt from three separate integers. The Color constructor throws
		// IllegalArgumentException if any component is outside 0 to 255.
		Integer r = state.get(KEY_R, Integer.class, DEFAULT_BACKGROUND_COLOR.getRed());
		Integer g = state.get(KEY_G, Integer.class, DEFAULT_BACKGROUND_COLOR.getGreen());
		Integer b = state.get(KEY_B, Integer.class, DEFAULT_BACKGROUND_COLOR.getBlue());
		backgroundColor = new Color(r, g, b);

		// The casts unbox the values returned by get into the primitive fields.
		enableFog = (Boolean) state.get(KEY_ENABLE_FOG, Boolean.class, DEFAULT_ENABLE_FOG);
		fogStrength = (Float) state.get(KEY_FOG_STRENGTH, Float.class, DEFAULT_FOG_STRENGTH);

		Integer c = state.get(KEY_CLIPPING_MODE, Integer.class, DEFAULT_CLIPPING_MODE.ordinal());
		// This is the same ordinal-to-constant lookup as for the hydrogen mode, indexed into
		// ClippingMode.values().
		clippingMode = VisualizationSettings.ClippingMode.values()[c];
		clippingDistance = (Float) state.get(KEY_CLIPPING_DISTANCE, Float.class, DEFAULT_CLIPPING_DISTANCE);

		enableOrthographicProjection = (Boolean) state.get(KEY_ENABLE_ORTHOGRAPHIC_PROJECTION, Boolean.class,
				DEFAULT_ENABLE_ORTHOGRAPHIC_PROJECTION);
		perspectiveAngle = (Double) state.get(KEY_PERSPECTIVE_ANGLE, Double.class, DEFAULT_PERSPECTIVE_ANGLE);

		// A single notification follows once all fields are loaded, so listeners never see a
		// half-restored set of settings.
		fireModelChanged();
	}

	@Override
	protected State saveModel()
	{
		State model = new State();
		// Ordinals and colour components are written in the form loadModel reads them back.
		// Primitives are autoboxed into the State.
		model.put(KEY_HYDROGENS_MODE, hydrogenMode.ordinal());
		model.put(KEY_R, backgroundColor.getRed());
		model.put(KEY_G, backgroundColor.getGreen());
		model.put(KEY_B, backgroundColor.getBlue());
		model.put(KEY_ENABLE_FOG, enableFog);
		model.put(KEY_FOG_STRENGTH, fogStrength);
		model.put(KEY_CLIPPING_MODE, clippingMode.ordinal());
		model.put(KEY_CLIPPING_DISTANCE, clippingDistance);
		model.put(KEY_ENABLE_ORTHOGRAPHIC_PROJECTION, enableOrthographicProjection);
		model.put(KEY_PERSPECTIVE_ANGLE, perspectiveAngle);
		return model;
	}

	@Override
	public String getId()
	{
		return "SidePanelGlobalSettingsModel";
	}

	public HydrogensViewMode getHydrogenMode()
	{
		return hydrogenMode;
	}

	public void setHydrogenMode(HydrogensViewMode mode)
	{
		// Assigning the current value again causes no notification.
		if (hydrogenMode != mode)
		{
			hydrogenMode = mode;
			fireModelChanged();
		}
	}

	public Color getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(Color color)
	{
		// This compares references, not colour values, so a distinct Color object with the same
		// RGB still counts as a change and fires.
		if (backgroundColor != color)
		{
			backgroundColor = color;
			fireModelChanged();
		}
	}

	public boolean isFogEnabled()
	{
		return enableFog;
	}

	public void setEnableFog(boolean enable)
	{
		if (enableFog != enable)
		{
			enableFog = enable;
			fireModelChanged();
		}
	}

	public float getFogStrength()
	{
		return fogStrength;
	}

	public void setFogStrength(float value)
	{
		// The comparison is an exact float comparison. Because NaN never equals itself, setting
		// NaN fires on every call.
		if (fogStrength != value)
		{
			fogStrength = value;
			fireModelChanged();
		}
	}

	public void setClippingMode(VisualizationSettings.ClippingMode mode)
	{
		if (clippingMode != mode)
		{
			clippingMode = mode;
			fireModelChanged();
		}
	}

	public VisualizationSettings.ClippingMode getClippingMode()
	{
		return clippingMode;
	}

	public float getClippingDistance()
	{
		return clippingDistance;
	}

	public void setClippingDistance(float value)
	{
		if (clippingDistance != value)
		{
			clippingDistance = value;
			fireModelChanged();
		}
	}

	public boolean isOrthographicProjectionEnabled()
	{
		return enableOrthographicProjection;
	}

	public void setEnableOrthographicProjection(boolean enable)
	{
		if (enableOrthographicProjection != enable)
		{
			enableOrthographicProjection = enable;
			fireModelChanged();
		}
	}
	
	public double getPerspectiveAngle()
	{
		return perspectiveAngle;
	}
	
	public void setPerspectiveAngle(double angle)
	{
		if (perspectiveAngle != angle)
		{
			perspectiveAngle = angle;
			fireModelChanged();
		}
	}
	
	/**
	 * Fields are assigned directly rather than through the setters, so exactly one notification
	 * fires, even when every value was already at its default.
	 */
	public void resetToDefault()
	{
		hydrogenMode = DEFAULT_HYDROGEN_MODE;
		backgroundColor = DEFAULT_BACKGROUND_COLOR;
		enableFog = DEFAULT_ENABLE_FOG;
		fogStrength = DEFAULT_FOG_STRENGTH;
		enableOrthographicProjection = DEFAULT_ENABLE_ORTHOGRAPHIC_PROJECTION;
		perspectiveAngle = DEFAULT_PERSPECTIVE_ANGLE;
		clippingMode = DEFAULT_CLIPPING_MODE;
		clippingDistance = DEFAULT_CLIPPING_DISTANCE;
		fireModelChanged();
	}
	
}
