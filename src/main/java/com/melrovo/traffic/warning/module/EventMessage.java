/*
 * Event object posted on EventBus: a code from EventConstant, a payload and an optional second
 * payload. No constructor sets subEvent, so it stays EVENT_DEFAULT unless assigned.
 */
package com.melrovo.traffic.warning.module;

public class EventMessage {

    public Object subData;
    public Object data;
    public int event = EventConstant.EVENT_DEFAULT;
    public int subEvent = EventConstant.EVENT_DEFAULT;


    public EventMessage() {
        super();
    }

    public EventMessage(int event) {
        this.event = event;
    }

    public EventMessage(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    public EventMessage(int event, Object data, Object subData) {
        this.event = event;
        this.data = data;
        this.subData = subData;
    }
}
