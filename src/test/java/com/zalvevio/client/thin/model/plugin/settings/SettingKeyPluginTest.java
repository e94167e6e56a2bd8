package com.zalvevio.client.thin.model.plugin.settings;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.admin.ThinPluginVersion;
import com.zalvevio.client.thin.model.command.notification.ResultLinkSubstituteParameters;
import com.zalvevio.client.thin.model.command.notification.ResultLinkTemplate;
import com.zalvevio.client.thin.model.settings.SettingKey;

import org.junit.jupiter.api.Test;

class SettingKeyPluginTest {

	@Test
	void pluginSettingsAreKeyedByPluginIdAndVersionInTheGlobalNamespace() {
		SettingKeyPlugin key = new SettingKeyPlugin(new PluginSettingsId("ngs-pack", new ThinPluginVersion(21, 0, 3)));
		assertEquals("ngs-pack-21-0-3", key.getKey());
		assertEquals("com.zalvevio.client.thin.model.plugin.settings.SettingKeyPlugin.PLUGIN_SETTINGS_GLOBAL_KEY", key.getNamespace());
		assertEquals(key, new SettingKeyPlugin(new PluginSettingsId("ngs-pack", new ThinPluginVersion(21, 0, 3))));
		assertNotEquals(key, new SettingKeyPlugin(new PluginSettingsId("ngs-pack", new ThinPluginVersion(21, 1, 3))));
		assertEquals("-0-0-0", new SettingKeyPlugin().getKey());
		// a plugin key is not a plain key with the same text
		assertNotEquals(key, new SettingKey(key.getNamespace(), key.getKey()));
	}

	@Test
	void theDefaultResultLinkPointsAtTheServersWebClient() {
		ResultLinkTemplate link = ResultLinkTemplate.createClcServerDefault("bioserver", "7777");
		assertEquals("http://bioserver:7777/CLCServer/index.html?clc-pid={" + ResultLinkSubstituteParameters.ClcProcessId
				+ "}&clc-url={" + ResultLinkSubstituteParameters.ClcObjectUrl + "}", link.getTemplateUrl());
		assertEquals("UTF-8", link.getEncoding());
		assertTrue(ResultLinkTemplate.createClcServerDefault("bioserver", "80").getTemplateUrl().startsWith("http://bioserver/CLCServer"));
		assertTrue(ResultLinkTemplate.createClcServerDefault("bioserver", "").getTemplateUrl().startsWith("http://bioserver/CLCServer"));
		assertTrue(ResultLinkTemplate.createClcServerDefault("bioserver", null).getTemplateUrl().startsWith("http://bioserver/CLCServer"));
	}
}
