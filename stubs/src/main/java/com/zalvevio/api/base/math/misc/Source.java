// Stand-in for the workbench host: something that supplies a value on request.
package com.zalvevio.api.base.math.misc;

public interface Source<T> {
}
