// Stand-in for FML's Event, the base of the bus's events.
package cpw.mods.fml.common.eventhandler;

public class Event {}
