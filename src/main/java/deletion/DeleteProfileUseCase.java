package deletion;

import messages.MessageMapper;

import repository.ProfileRepository;

/** Deletes the driver's profile; message maps the server's refusal to the text shown. */
public final class DeleteProfileUseCase {
    public final ProfileRepository repository;
    public final MessageMapper message;

    public DeleteProfileUseCase(ProfileRepository repository, MessageMapper message) {
        this.repository = repository;
        this.message = message;
    }
}
