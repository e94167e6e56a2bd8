package com.zalvevio.client.thin.model.admin.configuration.subsystem.grid;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * How the server runs jobs on a grid of a {@link GridPreset}; presets are in legacy mode unless set otherwise.
 */
public enum GridMode implements CommonBeanSerialization {
	Legacy
}
