/*
 * Holds what a workflow command needs beyond the shared server-command parameters: a workflow
 * bean, a list of source URL parameters and one destination URL parameter. The copy constructor
 * rebuilds the source list and gets each part through clone4log or the bean's copy constructor.
 * clone4log returns such a copy, so logging code works on a separate object. Equality and hashing
 * combine the inherited state with these three fields, and JAXB handles the bean through an
 * adapter.
 */
package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.api.clc.workflows.bean.WorkflowBean;
import com.zalvevio.client.thin.interpretation.WorkflowBeanAdapter;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class WorkflowCommandParameters extends ServerCommandParameters implements CommonBeanSerialization {
    private static final long serialVersionUID = -7547341904515349440L;

    private WorkflowBean workflowBean;
    private List<ClcUrlParameter> serverWorkflowSource;
    private ClcUrlParameter serverWorkflowDestination;

    public WorkflowCommandParameters() {
        // Every field starts non-null, so a new instance can be filled through the getters without
        // null checks.
        this.workflowBean = new WorkflowBean();
        this.serverWorkflowSource = new ArrayList<>();
        this.serverWorkflowDestination = new ClcUrlParameter();
    }

    public WorkflowCommandParameters(WorkflowCommandParameters cloneSource) {
        super(cloneSource);

        // The list is created before the loop, so a null source list still leaves an empty list in
        // the copy, not a null one.
        this.serverWorkflowSource = new ArrayList<>();

        this.workflowBean = new WorkflowBean(cloneSource.getWorkflowBean());
        List<ClcUrlParameter> sourceSources = cloneSource.getServerWorkflowSource();
        if (sourceSources != null) {
            for (ClcUrlParameter clcUrlParameter : sourceSources) {
                // Each entry is added as the result of its clone4log, not as the source's own
                // entry.
                this.serverWorkflowSource.add(clcUrlParameter.clone4log());
            }
        }

        ClcUrlParameter destSource = cloneSource.getServerWorkflowDestination();
        if (destSource != null) {
            this.serverWorkflowDestination = destSource.clone4log();
        } else {
            // A null destination in the source becomes an empty parameter, which keeps the field
            // non-null in copies.
            this.serverWorkflowDestination = new ClcUrlParameter();
        }
    }

    /**
     * JAXB marshals and unmarshals the bean through WorkflowBeanAdapter instead of binding
     * WorkflowBean directly.
     */
    @XmlJavaTypeAdapter(WorkflowBeanAdapter.class)
    public WorkflowBean getWorkflowBean() {
        return this.workflowBean;
    }

    public void setWorkflowBean(WorkflowBean workflowBean) {
        this.workflowBean = workflowBean;
    }

    public List<ClcUrlParameter> getServerWorkflowSource() {
        return this.serverWorkflowSource;
    }

    public void setServerWorkflowSource(List<ClcUrlParameter> serverWorkflowSource) {
        this.serverWorkflowSource = serverWorkflowSource;
    }

    public ClcUrlParameter getServerWorkflowDestination() {
        return this.serverWorkflowDestination;
    }

    public void setServerWorkflowDestination(ClcUrlParameter serverWorkflowDestination) {
        this.serverWorkflowDestination = serverWorkflowDestination;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the inherited hash and folds in destination, sources and bean, in that
        // order, with the multiplier 31. A null field counts as 0.
        int result = super.hashCode();
        result = prime * result + ((this.serverWorkflowDestination == null) ? 0 : this.serverWorkflowDestination.hashCode());
        result = prime * result + ((this.serverWorkflowSource == null) ? 0 : this.serverWorkflowSource.hashCode());
        result = prime * result + ((this.workflowBean == null) ? 0 : this.workflowBean.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Because the classes must match exactly, a SubWorkflowCommandParameters never equals a
        // plain instance of this class. This check also guards the cast below.
        if (getClass() != obj.getClass())
            return false;
        WorkflowCommandParameters other = (WorkflowCommandParameters) obj;
        if (this.serverWorkflowDestination == null) {
            if (other.serverWorkflowDestination != null)
                return false;
        } else if (!this.serverWorkflowDestination.equals(other.serverWorkflowDestination))
            return false;
        if (this.serverWorkflowSource == null) {
            if (other.serverWorkflowSource != null)
                return false;
        } else if (!this.serverWorkflowSource.equals(other.serverWorkflowSource))
            return false;
        if (this.workflowBean == null) {
            if (other.workflowBean != null)
                return false;
        } else if (!this.workflowBean.equals(other.workflowBean))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "WorkflowCommandParameters [workflowBean=" + workflowBean + ", serverWorkflowSource=" + serverWorkflowSource + ", serverWorkflowDestination=" + serverWorkflowDestination + ", getExecutionEnvironment()="
            + getExecutionEnvironment() + ", getNotificationPreferences()=" + getNotificationPreferences() + ", getSharingPreferences()=" + getSharingPreferences() + "]";
    }

    @Override
    public ServerCommandParameters clone4log() {
        // Builds the copy through the copy constructor. Subclasses override this method so that
        // the copy keeps their type.
        return new WorkflowCommandParameters(this);
    }
}
