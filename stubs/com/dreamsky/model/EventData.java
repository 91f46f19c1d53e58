// Stand-in for the DreamSky SDK's record of a logged event.
package com.dreamsky.model;

public class EventData {

	private final String name;
	private final String value;
	private final long time;

	EventData(String name, String value, long time) {
		this.name = name;
		this.value = value;
		this.time = time;
	}

	@Override
	public String toString() {
		return "EventData{name=" + name + ", value=" + value + ", time=" + time + "}";
	}
}
