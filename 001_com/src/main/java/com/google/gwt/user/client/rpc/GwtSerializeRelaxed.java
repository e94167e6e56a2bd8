package com.google.gwt.user.client.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** MARKER ANNOTATION INDICATING RELAXED GWT SERIALIZATION FOR THE ANNOTATED TYPE. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface GwtSerializeRelaxed {

}
