package app.agent.common;

/**
 * The signed-in account: {provider, user id}.
 */
public class UserAccount {

    public static String[] current = new String[2];
}
