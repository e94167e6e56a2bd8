/*
 * Records the state of one job: a Clc-side process id, a Gce-side process id, whether the job is
 * present in Gce and in GxS, and a nullable epoch value for when its result was downloaded.
 * Instances are plain mutable holders that ListGceJobsResult collects in a list. Their equals and
 * hashCode cover all five fields, so comparing two such results compares every field of every
 * entry.
 */
package com.zalvevio.client.thin.model.direct.cloud;

public class CloudJobStatus {
    private String clcProcessId;
    private String gceProcessId;
    private boolean isPresentInGce;
    private boolean isPresentInGxS;
    /**
     * Boxed Long, so it may be null, and equals and hashCode treat null as a value of its own. The
     * no-argument constructor starts it at 0L, not null.
     */
    private Long epochResultDownloadedDate;

    /**
     * Stores every argument as given, with no null checks; the parameter cpuClusterProcessId ends
     * up in gceProcessId.
     */
    public CloudJobStatus(String clcProcessId, String cpuClusterProcessId, boolean isPresentInGce,
            boolean isPresentInGxS, Long epochResultDownloadedDate) {
        this.clcProcessId = clcProcessId;
        this.gceProcessId = cpuClusterProcessId;
        this.isPresentInGce = isPresentInGce;
        this.isPresentInGxS = isPresentInGxS;
        this.epochResultDownloadedDate = epochResultDownloadedDate;
    }

    /**
     * Delegates to the full constructor with empty ids, both flags false and a date of 0L, so a
     * fresh instance has no null fields.
     */
    public CloudJobStatus() {
        this("", "", false, false, 0L);
    }

    public String getClcProcessId() {
        return clcProcessId;
    }

    public void setClcProcessId(String clcProcessId) {
        this.clcProcessId = clcProcessId;
    }

    public String getGceProcessId() {
        return gceProcessId;
    }

    public void setGceProcessId(String jobId) {
        this.gceProcessId = jobId;
    }

    public boolean isPresentInGce() {
        return isPresentInGce;
    }

    public void setPresentInGce(boolean isPresentInGce) {
        this.isPresentInGce = isPresentInGce;
    }

    public Long getEpochResultDownloadedDate() {
        return epochResultDownloadedDate;
    }

    public void setEpochResultDownloadedDate(Long epochResultDownloadedDate) {
        this.epochResultDownloadedDate = epochResultDownloadedDate;
    }

    public boolean isPresentInGxS() {
        return isPresentInGxS;
    }

    public void setPresentInGxS(boolean isPresentInGxS) {
        this.isPresentInGxS = isPresentInGxS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((clcProcessId == null) ? 0 : clcProcessId.hashCode());
        result = prime * result + ((epochResultDownloadedDate == null) ? 0 : epochResultDownloadedDate.hashCode());
        result = prime * result + ((gceProcessId == null) ? 0 : gceProcessId.hashCode());
        // Each boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns. With both flags false and r the result after the first three fields, the hash
        // is 31*(31*r+1237)+1237.
        result = prime * result + (isPresentInGce ? 1231 : 1237);
        result = prime * result + (isPresentInGxS ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The getClass check keeps subclass instances unequal to this class even when all fields
        // match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CloudJobStatus other = (CloudJobStatus) obj;
        if (clcProcessId == null) {
            if (other.clcProcessId != null) {
                return false;
            }
        } else if (!clcProcessId.equals(other.clcProcessId)) {
            return false;
        }
        // Long.equals compares numeric value, not identity, so two separately boxed 0L dates
        // match; a null date equals only a null date.
        if (epochResultDownloadedDate == null) {
            if (other.epochResultDownloadedDate != null) {
                return false;
            }
        } else if (!epochResultDownloadedDate.equals(other.epochResultDownloadedDate)) {
            return false;
        }
        if (gceProcessId == null) {
            if (other.gceProcessId != null) {
                return false;
            }
        } else if (!gceProcessId.equals(other.gceProcessId)) {
            return false;
        }
        // The flags are compared last, after all three object fields have matched.
        if (isPresentInGce != other.isPresentInGce) {
            return false;
        }
        if (isPresentInGxS != other.isPresentInGxS) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints under the label CloudJob rather than the class name, so that is the text to look
        // for in output.
        return "CloudJob [clcProcessId=" + clcProcessId + ", gceProcessId=" + gceProcessId + ", isPresentInGce="
                + isPresentInGce + ", isPresentInGxS=" + isPresentInGxS + ", epochResultDownloadedDate="
                + epochResultDownloadedDate + "]";
    }
}
