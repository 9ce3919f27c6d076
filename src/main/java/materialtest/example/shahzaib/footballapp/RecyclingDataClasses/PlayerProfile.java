package materialtest.example.shahzaib.footballapp.RecyclingDataClasses;

/**
 * A player's profile.
 */
public class PlayerProfile {
}
