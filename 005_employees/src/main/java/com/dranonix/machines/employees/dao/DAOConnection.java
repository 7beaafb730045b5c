package com.dranonix.machines.employees.dao;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Holds the application's connection (null until one is set) and opens connections to the Derby
 * network server.
 */
public class DAOConnection {
	private Connection connection;
	public DAOConnection() {

	}
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	public Connection getConnection() {
		return connection;
	}
	public static Connection getConnection(String url) throws Exception {
		Class.forName("org.apache.derby.client.ClientAutoloadedDriver");
		return DriverManager.getConnection(url);
	}
}
