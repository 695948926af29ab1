package io.swagger.client.model;

/**
 * Part of an asset the app does not read; no fields.
 */
public final class Coordinate {
}
