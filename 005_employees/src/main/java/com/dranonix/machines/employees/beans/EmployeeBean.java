/*
 * Serializable bean holding one employee record. Every field is a String except the integer
 * designation code, and the date of birth is kept as text, not as a date type.
 */
package com.dranonix.machines.employees.beans;

import java.io.Serializable;

public class EmployeeBean implements Serializable{
	private String employeeId;
	private String name;
	/**
	 * A primitive int, so an unset code reads as 0, not null.
	 */
	private int designationCode;
	private String gender;
	/**
	 * Stored as given, with no date parsing or check of its format.
	 */
	private String date_of_birth;
	private String panNumber;
	private String addharCardNumber;
	public EmployeeBean() {

	}
	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	public String getEmployeeID() {
		return employeeId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setDesignationCode(int designationCode) {
		this.designationCode = designationCode;
	}
	public int getDesignationCode() {
		return designationCode;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getGender() {
		return gender;
	}
	public void setDate_of_birth(String date_of_birth) {
		this.date_of_birth = date_of_birth;
	}
	public String getDate_of_birth() {
		return date_of_birth;
	}
	public void setPanNumber(String panNumber) {
		this.panNumber = panNumber;
	}
	public String getPanNumber() {
		return panNumber;
	}
	public void setAddharCardNumber(String addharCardNumber) {
		this.addharCardNumber = addharCardNumber;
	}
	public String getAddharCardNumber() {
		return addharCardNumber;
	}
}
