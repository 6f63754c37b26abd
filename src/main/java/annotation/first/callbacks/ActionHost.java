package annotation.first.callbacks;

/**
 * The screen that hosts the annotation list rows; rows call back into it for clicks and menus.
 */
public interface ActionHost {
}
