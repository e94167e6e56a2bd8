/*
 * Extends the workflow command parameters with a parent URL parameter for intermediate results, a
 * list of output element path mappings and a list of original workflow inputs. The copy
 * constructor first lets the parent class copy the inherited fields, then rebuilds the parent
 * parameter and both lists. clone4log returns such a copy with this class's type. Equality,
 * hashing and the text form add the three extra fields to the inherited ones.
 */
package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubWorkflowCommandParameters extends WorkflowCommandParameters {
    private static final long serialVersionUID = 8384182510146370122L;

    private ClcUrlParameter intermediateResultsParent;
    private List<OutputElementPathMapping> outputElementPathMappings;
    private List<ClcUrlParameter> originalWorkflowInputs;

    public SubWorkflowCommandParameters() {
        // All three extra fields start non-null, like the parent class's defaults.
        this.intermediateResultsParent = new ClcUrlParameter();
        this.outputElementPathMappings = new ArrayList<>();
        this.originalWorkflowInputs = new ArrayList<>();
    }

    public SubWorkflowCommandParameters(SubWorkflowCommandParameters cloneSource) {
        // The parent-class copy runs first, so the inherited fields are already set before the
        // extra fields are built.
        super(cloneSource);

        ClcUrlParameter intermediateResultsParentSource = cloneSource.getIntermediateResultsParent();
        if (intermediateResultsParentSource != null) {
            this.intermediateResultsParent = intermediateResultsParentSource.clone4log();
        } else {
            // A missing intermediate-results parameter in the source becomes an empty one here, as
            // the parent class does for its destination.
            this.intermediateResultsParent = new ClcUrlParameter();
        }

        this.outputElementPathMappings = new ArrayList<>();
        List<OutputElementPathMapping> outputElementPathMappingsSource = cloneSource.getOutputElementPathMappings();
        if (outputElementPathMappingsSource != null) {
            for (OutputElementPathMapping each : outputElementPathMappingsSource) {
                // Each mapping goes through OutputElementPathMapping's copy constructor, so the
                // copy gets its own segment lists.
                this.outputElementPathMappings.add(new OutputElementPathMapping(each));
            }
        }

        // Because these lists are new, a null list in the source becomes an empty list here. So a
        // copy of an instance whose list was null does not compare equal to that instance.
        this.originalWorkflowInputs = new ArrayList<>();
        List<ClcUrlParameter> originalWorkflowInputsSource = cloneSource.getOriginalWorkflowInputs();
        if (originalWorkflowInputsSource != null) {
            for (ClcUrlParameter each : originalWorkflowInputsSource) {
                this.originalWorkflowInputs.add(each.clone4log());
            }
        }
    }

    public ClcUrlParameter getIntermediateResultsParent() {
        return intermediateResultsParent;
    }

    public void setIntermediateResultsParent(ClcUrlParameter intermediateResultsParent) {
        this.intermediateResultsParent = intermediateResultsParent;
    }

    public List<OutputElementPathMapping> getOutputElementPathMappings() {
        return outputElementPathMappings;
    }

    public void setOutputElementPathMappings(List<OutputElementPathMapping> outputElementPathMappings) {
        this.outputElementPathMappings = outputElementPathMappings;
    }

    public void setOriginalWorkflowInputs(List<ClcUrlParameter> originalWorkflowInputs) {
        this.originalWorkflowInputs = originalWorkflowInputs;
    }

    public List<ClcUrlParameter> getOriginalWorkflowInputs() {
        return originalWorkflowInputs;
    }

    @Override
    public int hashCode() {
        // Combines the inherited hash with the three extra fields through Objects.hash.
        return Objects.hash(super.hashCode(), intermediateResultsParent, outputElementPathMappings, originalWorkflowInputs);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // The cast is reached only after the parent class's equals has checked that both objects
        // have the same class, so obj is of this type here.
        SubWorkflowCommandParameters that = (SubWorkflowCommandParameters) obj;
        if (!Objects.equals(intermediateResultsParent, that.intermediateResultsParent))
            return false;
        if (!Objects.equals(outputElementPathMappings, that.outputElementPathMappings))
            return false;
        if (!Objects.equals(originalWorkflowInputs, that.originalWorkflowInputs))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Builds the text from getters and repeats the inherited fields, instead of calling the
        // parent class's toString.
        return "SubWorkflowCommandParameters [workflowBean=" + getWorkflowBean() + ", serverWorkflowSource=" + getServerWorkflowSource() + ", serverWorkflowDestination=" + getServerWorkflowDestination()
            + ", getExecutionEnvironment()=" + getExecutionEnvironment() + ", getNotificationPreferences()=" + getNotificationPreferences() + ", getSharingPreferences()=" + getSharingPreferences()
            + ", getIntermediateResultsParent()=" + getIntermediateResultsParent() + ", getOutputElementPathMappings()=" + getOutputElementPathMappings() + ", getOriginalWorkflowInputs()="
            + getOriginalWorkflowInputs() + "]";
    }

    @Override
    public ServerCommandParameters clone4log() {
        // Overrides the parent class's version so that a log copy keeps the sub-workflow fields.
        return new SubWorkflowCommandParameters(this);
    }
}
