/*
 * Parameters for running a command through a cloud executor: they carry a nested
 * ServerCommandReference, a CloudPreset, an existing job id and an artifacts location on top of
 * the inherited ServerCommandParameters. Both constructors end with init, which sets the nested
 * command, preset and job id to fresh defaults. The setters store whatever they are given, null
 * included. equals and hashCode combine superclass state with all four fields, so the two stay
 * consistent.
 */
package com.zalvevio.client.thin.model.command.cloud;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud.CloudPreset;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.Objects;

public class CloudExecuterParameters extends ServerCommandParameters
{

    /**
     * Unique object identifier.
     */
    private static final long serialVersionUID = 1168139420171552054L;

    /**
     * The nested command reference that this cloud command wraps; it starts as a new, empty
     * ServerCommandReference.
     */
    private ServerCommandReference cloudExcutedCommand;
    private CloudPreset cloudPreset;
    private String existingGceJobId;
    private String artifactsLocation;

    public CloudExecuterParameters()
    {
        init();

    }

    /**
     * Only the inherited state is taken from commandParameters; init then resets the nested
     * command, preset and job id, so those values are not carried over even when the source is
     * itself a CloudExecuterParameters.
     */
    public CloudExecuterParameters(final ServerCommandParameters commandParameters)
    {
        super(commandParameters);
        init();
    }

    /**
     * artifactsLocation is not set here, so getArtifactsLocation returns null until
     * setArtifactsLocation is called, while the job id starts non-null.
     */
    private void init()
    {
        cloudExcutedCommand = new ServerCommandReference();
        cloudPreset = new CloudPreset();
        existingGceJobId = "";
    }

    /**
     * @return the cloudExcutedCommand
     */
    public ServerCommandReference getCloudExcutedCommand()
    {
        return cloudExcutedCommand;
    }

    /**
     * @param cloudExcutedCommand the cloudExcutedCommand to set
     */
    public void setCloudExcutedCommand(final ServerCommandReference cloudExcutedCommand)
    {
        this.cloudExcutedCommand = cloudExcutedCommand;
    }

    /**
     * @return the cloudPreset
     */
    public CloudPreset getCloudPreset()
    {
        return cloudPreset;
    }

    /**
     * @param cloudPreset the cloudPreset to set
     */
    public void setCloudPreset(final CloudPreset cloudPreset)
    {
        this.cloudPreset = cloudPreset;
    }

    /**
     * @return the artifactsLocation
     */
    public String getArtifactsLocation()
    {
        return artifactsLocation;
    }

    /**
     * @param artifactsLocation the artifactsLocation to set
     */
    public void setArtifactsLocation(final String artifactsLocation)
    {
        this.artifactsLocation = artifactsLocation;
    }

    /**
     * @return the existingGceJobId
     */
    public String getExistingGceJobId()
    {
        return existingGceJobId;
    }

    /**
     * @param existingGceJobId the existingGceJobId to set
     */
    public void setExistingGceJobId(final String existingGceJobId)
    {
        this.existingGceJobId = existingGceJobId;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The result is 31 times the superclass hash plus Objects.hash of the four fields;
        // Objects.hash treats null fields as 0, so unset fields do not throw.
        int result = super.hashCode();
        result = prime * result +
                Objects.hash(artifactsLocation, cloudExcutedCommand, cloudPreset, existingGceJobId);
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // The exact class comparison means an instance of a subclass never equals an instance of
        // this class, even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        final CloudExecuterParameters other = (CloudExecuterParameters) obj;
        return Objects.equals(artifactsLocation, other.artifactsLocation) &&
                Objects.equals(cloudExcutedCommand, other.cloudExcutedCommand) &&
                Objects.equals(cloudPreset, other.cloudPreset) &&
                Objects.equals(existingGceJobId, other.existingGceJobId);
    }

    @Override
    public String toString()
    {
        return "CloudExecuterParameters [cloudExcutedCommand=" + cloudExcutedCommand + ", cloudPreset=" + cloudPreset +
                ", existingGceJobId=" + existingGceJobId + ", artifactsLocation=" + artifactsLocation + "]";
    }

}
