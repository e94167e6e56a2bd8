/*
 * Declares one call that turns a ResolveSizeRequest into a ResolveSizeResult and may throw
 * ServiceException.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.exceptions.ServiceException;

public interface CloudOperationsApiThin {

	public ResolveSizeResult resolveSize(ResolveSizeRequest resolveSizeRequest) throws ServiceException;
}
