/*
 * Pairs a reference to a server command with a schedule id and a list of Interval timings, all as
 * plain settable properties in CommonBeanSerialization form. No field is initialized, so each one
 * stays null until its setter runs.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.List;

public class ScheduledCommand implements CommonBeanSerialization {

    private static final long serialVersionUID = 5740374782862058671L;

    private ServerCommandReference commandReference;

    private String scheduleId;


    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Although it is declared among the accessors, this is an ordinary field; the getter returns
     * the stored list, so changes made through it alter this object.
     */
    private List<Interval> intervals;


    public ServerCommandReference getCommandReference() {
        return commandReference;
    }

    public void setCommandReference(ServerCommandReference commandReference) {
        this.commandReference = commandReference;
    }

    public List<Interval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<Interval> intervals) {
        this.intervals = intervals;
    }

}
