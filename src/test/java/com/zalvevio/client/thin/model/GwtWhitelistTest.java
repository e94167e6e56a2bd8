/*
 * Walks the instance fields of GwtWhitelist by reflection and examines each field whose type lies
 * in a com.zalvevio. package. Such a type must be IsSerializable or Serializable. When the type is
 * concrete, an instance made through its no-argument constructor must survive a Java serialization
 * round trip with the same class. Where the type overrides equals, the round-tripped instance must
 * also be equal to the original.
 */
package com.zalvevio.client.thin.model;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

class GwtWhitelistTest {

	/**
	 * The output stream is closed before reading, so every written byte is flushed into the array.
	 */
	private static Object roundTrip(Object o) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(o);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return in.readObject();
		}
	}

	@Test
	void everyWhitelistedTypeIsASerializableBeanThatSurvivesTransport() throws Exception {
		int checked = 0;
		for (Field field : GwtWhitelist.class.getDeclaredFields()) {
			Class<?> type = field.getType();
			// Skips static fields and any type outside the com.zalvevio. packages.
			if (Modifier.isStatic(field.getModifiers()) || !type.getName().startsWith("com.zalvevio.")) {
				continue;
			}
			assertTrue(IsSerializable.class.isAssignableFrom(type) || Serializable.class.isAssignableFrom(type), type.getName());
			// Enums, interfaces and abstract types cannot be built here, so they get only the
			// marker check.
			if (type.isEnum() || type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
				continue;
			}
			// Throws when a concrete type has no no-argument constructor; setAccessible allows
			// private ones.
			Constructor<?> beanConstructor = type.getDeclaredConstructor();
			beanConstructor.setAccessible(true);
			Object bean = beanConstructor.newInstance();
			Object back = roundTrip(bean);
			assertSame(type, back.getClass());
			// A type that inherits Object.equals would compare by identity and always fail, so
			// such types are checked only by class.
			if (type.getMethod("equals", Object.class).getDeclaringClass() != Object.class) {
				assertEquals(bean, back, type.getName());
			}
			checked++;
		}
		// More than 100 checked beans shows that the filters did not skip nearly everything.
		assertTrue(checked > 100, "whitelisted beans checked: " + checked);
	}
}
