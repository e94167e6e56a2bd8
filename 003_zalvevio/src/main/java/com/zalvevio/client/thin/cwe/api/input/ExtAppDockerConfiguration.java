/*
 * Pairs the command used to start containers with the argument string passed to it, as a
 * serializable bean whose equality, hash and toString cover both values.
 */
package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

public class ExtAppDockerConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    private String pathToContainerBinary; 
    private String dockerArguments;

    /**
     * Both values default to empty strings rather than null; CweConfiguration.setDefaults replaces
     * them with docker and a volume-mount argument.
     */
    public ExtAppDockerConfiguration() {
        this("","");
    }

    public ExtAppDockerConfiguration(String pathToContainerBinary, String dockerArguments) {
        this.pathToContainerBinary = pathToContainerBinary;
        this.dockerArguments = dockerArguments;
    }

    public String getPathToContainerBinary() {
        return pathToContainerBinary;
    }

    public void setPathToContainerBinary(String pathToContainerBinary) {
        this.pathToContainerBinary = pathToContainerBinary;
    }

    public String getDockerArguments() {
        return dockerArguments;
    }

    public void setDockerArguments(String dockerArguments) {
        this.dockerArguments = dockerArguments;
    }

    @Override
    public int hashCode() {
        // Covers the same two fields as equals, so equal instances hash alike.
        return Objects.hash(dockerArguments, pathToContainerBinary);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so a subclass instance never compares equal to an instance of
        // this class.
        if (getClass() != obj.getClass())
            return false;
        ExtAppDockerConfiguration other = (ExtAppDockerConfiguration) obj;
        return Objects.equals(dockerArguments, other.dockerArguments)
                && Objects.equals(pathToContainerBinary, other.pathToContainerBinary);
    }

    @Override
    public String toString() {
        return "ExtAppDockerConfiguration [pathToContainerBinary=" + pathToContainerBinary + ", dockerArguments="
                + dockerArguments + "]";
    }
  
}
