package com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A network interface of the server machine, as offered for choosing the address job nodes reach the master on.
 */
public class ClcNetworkInterface implements CommonBeanSerialization {

	private static final long serialVersionUID = 2159596519575084895L;

	private String name;
	private String displayName;
	private List<String> addresses;

	public ClcNetworkInterface() {
		this("", "", new ArrayList<String>());
	}

	public ClcNetworkInterface(String name, String displayName, List<String> addresses) {
		this.name = name;
		this.displayName = displayName;
		this.addresses = addresses;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<String> addresses) {
		this.addresses = addresses;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, displayName, addresses);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ClcNetworkInterface other = (ClcNetworkInterface) obj;
		return Objects.equals(name, other.name)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(addresses, other.addresses);
	}

	@Override
	public String toString() {
		return "ClcNetworkInterface [name=" + name + ", displayName=" + displayName + ", addresses=" + addresses + "]";
	}

}
