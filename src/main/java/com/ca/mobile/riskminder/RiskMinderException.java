/*
 * Checked exception that carries a numeric error code and a readable message beside the underlying
 * cause. In the code here, 1007 marks JSON building failures and 1003 marks location failures.
 */
package com.ca.mobile.riskminder;

/**
 * Risk Minder Exception
 * <p>
 * Thrown when an error occurs during the collection of a signature
 * </p>
 * 
 */
public class RiskMinderException extends Exception {

	private int errorCode;
	private String errorMessage;

	/**
	 * Exception Constructor
	 * <p>
	 * Thrown when an error occurs during the collection of a signature
	 * </p>
	 * 
	 * @param th  Throwable class instance, the Exception raised in app runtime
	 * @param errorCode
	 *            error code
	 * @param errorMessage
	 *            error message
	 */
	RiskMinderException(Throwable th, int errorCode, String errorMessage) {
		// super(th) makes the cause's text the exception message; errorMessage is kept separately
		// and returned by getErrorMsg.
		super(th);
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
	
	/**
	 * getErrorMsg
	 * returns the error message of the exception
	 * <p>
	 * The Mobile App developers can use this information to display customized exception message which is user friendly
	 * </p>
	 * @return error detailed message for the root exception
	 */
	public String getErrorMsg(){
	return errorMessage;
	}
}
