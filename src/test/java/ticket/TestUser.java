package ticket;

import com.garsanor.services.model.user.PersonalDocument;
import com.garsanor.services.model.user.User;
import com.garsanor.services.utils.KeyOfuscator;
import java.io.IOException;
import java.util.HashMap;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;
import ticket.app.App;
import ticket.app.api.UserApi;
import ticket.datamanager.user.UserRealmManager;

/**
 * The logged-in user the app's services read from UserRealmManager, made the way the app makes it:
 * through its REST login or sign-up, then kept as UserManager.getUser / SignupInteractor keep it. The
 * app logs in only with no user kept (logging out removes it), so any user kept before is removed.
 */
public final class TestUser {
    /** The seeded user: a saved bank card "Mi VISA", payment code 1234, Plus card 7000000000001. */
    public static final String ANA = "ana@example.com";
    public static final String ANA_PASSWORD = "Aa12345678";

    private TestUser() {
    }

    public static UserApi userApi() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent().getUserApi();
    }

    /** Logs in as LoginInteractor does and keeps the user as UserManager.getUser does on success. */
    public static User logIn(String email, String password) throws IOException {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", email);
        params.put("password", KeyOfuscator.INSTANCE.ofuscateKey(password));
        Response<User> response = userApi().loginUser(params).execute();
        User user = response.body();
        if (user == null) {
            throw new IOException("login refused: " + response.code());
        }
        user.setPassword(params.get("password"));
        UserRealmManager.INSTANCE.removeUser();
        UserRealmManager.INSTANCE.saveUser(user);
        return UserRealmManager.INSTANCE.getUser();
    }

    /** Signs a new user up (a fresh e-mail) as SignupInteractor does and keeps them as the logged-in user. */
    public static User signUp() throws IOException {
        User user = new User();
        user.setEmail("u" + System.nanoTime() + "@example.com");
        user.setPassword(KeyOfuscator.INSTANCE.ofuscateKey("Bb12345678"));
        user.setName("Luis");
        user.setFirstLastName("Gil");
        PersonalDocument document = new PersonalDocument();
        document.setType("0021");
        document.setNumber("11111111H");
        user.setPersonalDocument(document);
        Response<User> response = userApi().registerUser(user).execute();
        User saved = response.body();
        if (saved == null) {
            throw new IOException("sign-up refused: " + response.code());
        }
        saved.setPassword(user.getPassword());
        UserRealmManager.INSTANCE.removeUser();
        UserRealmManager.INSTANCE.saveUser(saved);
        return UserRealmManager.INSTANCE.getUser();
    }
}
