/*
 * Mutable holder for a list of package names to scan; the setter keeps the given list itself, not
 * a copy.
 */
package com.dranonix.machines.employees.servlets;

import java.util.List;

public class ConfigModel {
	private List<String> scanPackages;

	public ConfigModel() {

	}

	public void setScanPackages(List<String> list) {
		this.scanPackages = list;
	}

	public List<String> getScanPackages() {
		return this.scanPackages;
	}
}
