/*
 * Signals that plugin settings failed validation; SettingsApiPlugin.settingWrite declares it. Each
 * constructor only forwards its arguments to the ServiceException constructor with the same
 * parameters.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.ThinException;

public class PluginSettingValidationException extends ServiceException {

	private static final long serialVersionUID = 4157725565000489252L;

	public PluginSettingValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	public PluginSettingValidationException() {
		super();
	}

	public PluginSettingValidationException(String message) {
		super(message);
	}

	public PluginSettingValidationException(ThinException thinException) {
		super(thinException);
	}

	/**
	 * Takes the cause first, unlike the first constructor; each order reaches its own
	 * ServiceException constructor.
	 */
	public PluginSettingValidationException(Throwable cause, String message) {
		super(cause, message);
	}

	public PluginSettingValidationException(Throwable cause) {
		super(cause);
	}

}
