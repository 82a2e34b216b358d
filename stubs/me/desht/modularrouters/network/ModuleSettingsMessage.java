// Modular Routers stand-in
package me.desht.modularrouters.network;
public class ModuleSettingsMessage {}
