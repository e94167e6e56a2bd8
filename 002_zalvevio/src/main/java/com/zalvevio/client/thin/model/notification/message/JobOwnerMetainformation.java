package com.zalvevio.client.thin.model.notification.message;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Who a job belongs to, for the notification about it: user, host, job id and job title.
 */
public class JobOwnerMetainformation implements CommonBeanSerialization {

	private static final long serialVersionUID = 1192226487587029324L;

	private String userName;
	private String hostName;
	private String jobId;
	private String jobTitle;

	public JobOwnerMetainformation() {
		this("", "", "", "");
	}

	public JobOwnerMetainformation(String userName, String hostName, String jobId, String jobTitle) {
		this.userName = userName;
		this.hostName = hostName;
		this.jobId = jobId;
		this.jobTitle = jobTitle;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	@Override
	public int hashCode() {
		return Objects.hash(userName, hostName, jobId, jobTitle);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		JobOwnerMetainformation other = (JobOwnerMetainformation) obj;
		return Objects.equals(userName, other.userName)
				&& Objects.equals(hostName, other.hostName)
				&& Objects.equals(jobId, other.jobId)
				&& Objects.equals(jobTitle, other.jobTitle);
	}

	@Override
	public String toString() {
		return "JobOwnerMetainformation [userName=" + userName + ", hostName=" + hostName + ", jobId=" + jobId + ", jobTitle=" + jobTitle + "]";
	}

}
