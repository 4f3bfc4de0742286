/*
 * Five signal levels, ordered from POOR to EXCELLENT, with UNKNOWN last.
 */
package app.ads;

public enum SignalStrength {
    POOR,
    
    MODERATE,
    
    GOOD,
    
    EXCELLENT,
    
    UNKNOWN
}
