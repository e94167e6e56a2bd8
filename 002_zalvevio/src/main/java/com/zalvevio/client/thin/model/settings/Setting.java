package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A server setting: its key and its value.
 */
public class Setting implements CommonBeanSerialization {

	private static final long serialVersionUID = -5960227496311770231L;

	private SettingKey settingKey;
	private String value;

	public Setting() {
		this(new SettingKey(), "");
	}

	public Setting(SettingKey settingKey, String value) {
		this.settingKey = settingKey;
		this.value = value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((settingKey == null) ? 0 : settingKey.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Setting other = (Setting) obj;
		if (settingKey == null) {
			if (other.settingKey != null)
				return false;
		} else if (!settingKey.equals(other.settingKey))
			return false;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Setting [settingKey=" + settingKey + ", value=" + value + "]";
	}
}
