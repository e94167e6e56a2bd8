/*
 * Mutable holder for a list of CloudWorkflowBatch entries; the getter hands back the stored list
 * itself, so a caller that adds to it changes this object directly.
 */
package com.zalvevio.client.thin.model.direct.cloud.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class CloudWorkflowLogs implements CommonBeanSerialization {

  private static final long serialVersionUID = 1L;

  private List<CloudWorkflowBatch> cloudWorkflowLogs;

  /**
   * Starts with an empty ArrayList, so a fresh instance returns no null list until a null is set.
   */
  public CloudWorkflowLogs() {
    this(new ArrayList<CloudWorkflowBatch>());
  }

  public CloudWorkflowLogs(List<CloudWorkflowBatch> cloudWorkflowLogs) {
    this.cloudWorkflowLogs = cloudWorkflowLogs;
  }

  public List<CloudWorkflowBatch> getCloudWorkflowLogs() {
    return cloudWorkflowLogs;
  }

  public void setCloudWorkflowLogs(List<CloudWorkflowBatch> cloudWorkflowLogs) {
    this.cloudWorkflowLogs = cloudWorkflowLogs;
  }


}
