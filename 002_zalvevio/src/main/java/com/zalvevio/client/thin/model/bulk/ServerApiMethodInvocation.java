package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * One call of a server API method in a bulk invocation: the method's name and its arguments (without the session id).
 */
public class ServerApiMethodInvocation implements CommonBeanSerialization {

	private static final long serialVersionUID = 7719478881185676437L;

	public ServerApiMethodInvocation() {
	}

}
