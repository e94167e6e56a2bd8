package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * An Amazon Web Services region: its id (e.g. eu-west-1) and the name to show.
 */
public class AwsRegion implements CommonBeanSerialization {

	private static final long serialVersionUID = 3199480524152468287L;

	private String id;
	private String name;

	public AwsRegion() {
		this("", "");
	}

	public AwsRegion(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AwsRegion other = (AwsRegion) obj;
		return Objects.equals(id, other.id)
				&& Objects.equals(name, other.name);
	}

	@Override
	public String toString() {
		return "AwsRegion [id=" + id + ", name=" + name + "]";
	}

}
