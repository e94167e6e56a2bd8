/*
 * Declares three operations on Gce jobs: reconnect by job ids, list jobs, and resolve sizes, each
 * able to throw ServiceException.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.exceptions.ServiceException;

public interface CloudOperationsApiThin {

    ReconnectToGceJobsResult reconnectToGceJobs( ReconnectToGceJobsRequest reconnectToJobRequest ) throws ServiceException;

    ListGceJobsResult listGceJobs() throws ServiceException;

    ResolveSizeResult resolveSize( ResolveSizeRequest resolveSizeRequest ) throws ServiceException;
}
