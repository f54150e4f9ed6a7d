/*
 * Declares one method, which an implementer fulfils by returning a java.sql.Connection.
 */
package com.alvemex.deng8;

import java.sql.Connection;

public interface ActionResolver {
    public Connection getConnection();
}
