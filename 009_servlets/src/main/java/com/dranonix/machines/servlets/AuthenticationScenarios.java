/*
 * Contract for classes named by @Secured: TMService calls authenticate reflectively and, on false,
 * onAuthenticationFailed.
 */
package com.dranonix.machines.servlets;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

interface AuthenticationScenarios{
Boolean authenticate(HttpServletRequest request, HttpSession session,ServletContext context);
void onAuthenticationFailed();
}
