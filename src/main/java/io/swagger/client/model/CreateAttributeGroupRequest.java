package io.swagger.client.model;

/**
 * Body of a call the app does not make; no fields.
 */
public final class CreateAttributeGroupRequest {
}
