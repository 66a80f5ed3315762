// Stand-in for the positioning SDK's missing-table exception (outside code).
package com.amap.location.support.db;

public class TableNotExistException extends Exception {
    public TableNotExistException(String message) {
        super(message);
    }
}
